/*
 * Retry action for the Georgia screen: a click takes the GeorgiaFragment held as the handler's
 * target, turns its swipe-refresh layout on and calls loadData() again.
 */
package app.ui.actions;

import app.dispatch2.MultiHandler;

import android.view.View;

import com.fenmevex.bolitacubana.ui.home.GeorgiaFragment;

public final class GeorgiaRefreshClick implements View.OnClickListener {
  public final int kind;

  public GeorgiaRefreshClick(MultiHandler handler, int kind) {
    this.kind = kind;
    this.owner = handler;
  }

  public final MultiHandler owner;

  @Override
    public void onClick(View view) {
    GeorgiaFragment fragment = (GeorgiaFragment) owner.target;
    fragment.swipeRefreshLayout.setRefreshing(true);
    fragment.loadData();
  }
}
