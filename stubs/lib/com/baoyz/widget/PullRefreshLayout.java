// Stand-in for com.baoyz.widget.PullRefreshLayout (the pull-to-refresh library is not served):
// a small working replacement that hands the work to androidx SwipeRefreshLayout, with only the
// members the app calls (setOnRefreshListener, setRefreshing, setDeChild).
package com.baoyz.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/** A pull-to-refresh container; the pull starts only when its target view is scrolled to the top. */
public class PullRefreshLayout extends SwipeRefreshLayout {

  /** Called when the user has pulled far enough to refresh. */
  public interface OnRefreshListener {
    void onRefresh();
  }

  private View deChild;

  public PullRefreshLayout(@NonNull Context context) {
    super(context);
  }

  public PullRefreshLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
  }

  public void setOnRefreshListener(@Nullable final OnRefreshListener listener) {
    super.setOnRefreshListener(listener == null ? null : listener::onRefresh);
  }

  /** Sets the view whose scroll position decides whether a pull may start. */
  public void setDeChild(@Nullable View child) {
    this.deChild = child;
  }

  @Override
  public boolean canChildScrollUp() {
    if (deChild != null) {
      return deChild.canScrollVertically(-1);
    }
    return super.canChildScrollUp();
  }
}
