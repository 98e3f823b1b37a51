/*
 * Attaches the views of one AttendeeAdapter.GridViewHolder row to its fields and releases them
 * again. The constructor, reached from ButterKnife.bind in the GridViewHolder constructor, looks
 * up each view by id, and unbind clears the same five fields and may run only once.
 */
package com.selradex.eventowl.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selradex.eventowl.R;

public class AttendeeAdapter$GridViewHolder_ViewBinding implements Unbinder {
  private AttendeeAdapter.GridViewHolder target;

  @UiThread
  public AttendeeAdapter$GridViewHolder_ViewBinding(AttendeeAdapter.GridViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from source or the view has another
    // class; the quoted text names the field in that message.
    target.tvText = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tvText'", TextView.class);
    target.tvSubText = Utils.findRequiredViewAsType(source, R.id.tv_sub_text, "field 'tvSubText'", TextView.class);
    target.img_avatar = Utils.findRequiredViewAsType(source, R.id.img_avatar, "field 'img_avatar'", ImageView.class);
    target.tvPoints = Utils.findRequiredViewAsType(source, R.id.tv_points, "field 'tvPoints'", TextView.class);
    target.tvTextPoints = Utils.findRequiredViewAsType(source, R.id.tv_text_points, "field 'tvTextPoints'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AttendeeAdapter.GridViewHolder target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvText = null;
    target.tvSubText = null;
    target.img_avatar = null;
    target.tvPoints = null;
    target.tvTextPoints = null;
  }
}
