/*
 * Fills the view fields of an ExhibitorAdapter.GridViewHolder from a row view and later clears
 * them again. The constructor looks up each of the fourteen views by its id and casts it to that
 * field's type. unbind sets every one of those fields to null and drops the holder, so it can
 * succeed only once.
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
import com.selradex.eventowl.utils.SwipeLayout;

public class ExhibitorAdapter$GridViewHolder_ViewBinding implements Unbinder {
  private ExhibitorAdapter.GridViewHolder target;

  @UiThread
  public ExhibitorAdapter$GridViewHolder_ViewBinding(ExhibitorAdapter.GridViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field when the id is not under source or the
    // view has a different type. The row layout must therefore contain all fourteen ids.
    target.layoutMain = Utils.findRequiredViewAsType(source, R.id.layout_main, "field 'layoutMain'", RelativeLayout.class);
    target.tvText = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tvText'", TextView.class);
    target.img_avatar = Utils.findRequiredViewAsType(source, R.id.img_avatar, "field 'img_avatar'", ImageView.class);
    target.tvSubText = Utils.findRequiredViewAsType(source, R.id.tv_sub_text, "field 'tvSubText'", TextView.class);
    target.tvPoints = Utils.findRequiredViewAsType(source, R.id.tv_points, "field 'tvPoints'", TextView.class);
    target.tvTextPoints = Utils.findRequiredViewAsType(source, R.id.tv_text_points, "field 'tvTextPoints'", TextView.class);
    target.fav_lay = Utils.findRequiredViewAsType(source, R.id.fav_lay, "field 'fav_lay'", RelativeLayout.class);
    target.fav_icon = Utils.findRequiredViewAsType(source, R.id.fav_icon, "field 'fav_icon'", ImageView.class);
    target.notes = Utils.findRequiredViewAsType(source, R.id.notes, "field 'notes'", ImageView.class);
    target.fav = Utils.findRequiredViewAsType(source, R.id.fav, "field 'fav'", ImageView.class);
    target.note_lay = Utils.findRequiredViewAsType(source, R.id.note_lay, "field 'note_lay'", RelativeLayout.class);
    target.view_background = Utils.findRequiredViewAsType(source, R.id.view_background, "field 'view_background'", LinearLayout.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipeLayout'", SwipeLayout.class);
    target.view_foreground = Utils.findRequiredViewAsType(source, R.id.view_foreground, "field 'view_foreground'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExhibitorAdapter.GridViewHolder target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field makes the holder let go of its references to the row's views.
    target.layoutMain = null;
    target.tvText = null;
    target.img_avatar = null;
    target.tvSubText = null;
    target.tvPoints = null;
    target.tvTextPoints = null;
    target.fav_lay = null;
    target.fav_icon = null;
    target.notes = null;
    target.fav = null;
    target.note_lay = null;
    target.view_background = null;
    target.swipeLayout = null;
    target.view_foreground = null;
  }
}
