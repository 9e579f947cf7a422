/*
 * Retry action for the Florida screen: a click takes the FloridaFragment held as the handler's
 * target, turns its swipe-refresh spinner on and calls loadData() again.
 */
package app.ui.actions;

import app.render.MultiPurposeHandler;

import android.view.View;

import com.fenmevex.bolitacubana.ui.home.FloridaFragment;

public final class FloridaRefreshClick implements View.OnClickListener {
  public final int kind;

  public FloridaRefreshClick(MultiPurposeHandler handler, int kind) {
    this.kind = kind;
    this.owner = handler;
  }

  public final MultiPurposeHandler owner;

  @Override
    public void onClick(View view) {
    FloridaFragment fragment = (FloridaFragment) owner.target;
    fragment.swipeRefresh.setRefreshing(true);
    fragment.loadData();
  }
}
