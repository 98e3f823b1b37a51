/*
 * Finds five views in an inflated root view by resource id and writes them straight into the
 * fragment's fields, then sets those fields back to null on unbind. The layout must already exist
 * when the constructor runs, and the held target reference is what tells unbind whether it has
 * already run.
 */
package com.selradex.eventowl.fragments.message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selradex.eventowl.R;

/**
 * Binds ExhibitorsFragment's views; unbind clears them once.
 */
public class ExhibitorsFragment_ViewBinding implements Unbinder {
  private ExhibitorsFragment target;

  @UiThread
  public ExhibitorsFragment_ViewBinding(final ExhibitorsFragment target, View source) {
    this.target = target;

    // ButterKnife throws, naming this field, when the id is absent or the view is not a
    // RecyclerView.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_detail = Utils.findRequiredViewAsType(source, R.id.tv_detail, "field 'tv_detail'", TextView.class);
    target.mPullToRefresh = Utils.findRequiredViewAsType(source, R.id.pull_to_refresh, "field 'mPullToRefresh'", SwipeRefreshLayout.class);
    // Bound as a plain View, so no type check applies to nodatafound.
    target.nodatafound = Utils.findRequiredView(source, R.id.nodatafound, "field 'nodatafound'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ExhibitorsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.tv_name = null;
    target.tv_detail = null;
    target.mPullToRefresh = null;
    target.nodatafound = null;
  }
}
