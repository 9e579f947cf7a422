/*
 * Retry action for the New York screen: a click takes the NewYorkFragment held as the handler's
 * target, turns its swipe-refresh spinner on and calls loadData() again.
 */
package app.ui.actions;

import app.render.MultiPurposeHandler;

import android.view.View;

import com.fenmevex.bolitacubana.ui.home.NewYorkFragment;

public final class NewYorkRefreshClick implements View.OnClickListener {
  public final int kind;

  public NewYorkRefreshClick(MultiPurposeHandler handler, int kind) {
    this.kind = kind;
    this.owner = handler;
  }

  public final MultiPurposeHandler owner;

  @Override
    public void onClick(View view) {
    NewYorkFragment fragment = (NewYorkFragment) owner.target;
    fragment.swipeRefresh.setRefreshing(true);
    fragment.loadData();
  }
}
