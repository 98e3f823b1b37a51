/*
 * Connects an AgendaAdapter.GridViewHolder to its row layout. The constructor looks up the eight
 * required views by id in the source view and stores each one in the holder's matching field.
 * unbind then clears those fields along with this binding's own reference. The calls must come in
 * that order: construct once, then unbind at most once.
 */
package com.selradex.eventowl.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selradex.eventowl.R;

/**
 * Provides unbinding from instances of {@link AgendaAdapter.GridViewHolder}
 */
public class AgendaAdapter$GridViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null marks a binding that has already been cleared.
   */
  private AgendaAdapter.GridViewHolder target;

  @UiThread
  public AgendaAdapter$GridViewHolder_ViewBinding(AgendaAdapter.GridViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from source or the view is not of the
    // given class, and names the field in the message.
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.tv_count = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tv_count'", TextView.class);
    target.tv_duration = Utils.findRequiredViewAsType(source, R.id.tv_duration, "field 'tv_duration'", TextView.class);
    target.rlayout = Utils.findRequiredViewAsType(source, R.id.rlayout, "field 'rlayout'", RelativeLayout.class);
    target.mainRlayout = Utils.findRequiredViewAsType(source, R.id.mainRlayout, "field 'mainRlayout'", RelativeLayout.class);
    target.linearimagelayout = Utils.findRequiredViewAsType(source, R.id.linearimagelayout, "field 'linearimagelayout'", LinearLayout.class);
    target.plus = Utils.findRequiredViewAsType(source, R.id.plus, "field 'plus'", ImageView.class);
    target.minus = Utils.findRequiredViewAsType(source, R.id.minus, "field 'minus'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Kept in a local variable so the fields can still be cleared after the reference below is set
    // to null.
    AgendaAdapter.GridViewHolder target = this.target;
    // A second call to unbind fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_address = null;
    target.tv_count = null;
    target.tv_duration = null;
    target.rlayout = null;
    target.mainRlayout = null;
    target.linearimagelayout = null;
    target.plus = null;
    target.minus = null;
  }
}
