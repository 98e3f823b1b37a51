/*
 * Fills a SpeakerAdapter.GridViewHolder's view fields for one speaker row and clears them again.
 * The constructor looks each view up by id in the row view, checks its type and assigns it to the
 * matching field. unbind clears the stored holder before nulling every field, so the binding can
 * be released only once.
 */
package com.selradex.eventowl.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selradex.eventowl.R;

public class SpeakerAdapter$GridViewHolder_ViewBinding implements Unbinder {
  private SpeakerAdapter.GridViewHolder target;

  @UiThread
  public SpeakerAdapter$GridViewHolder_ViewBinding(SpeakerAdapter.GridViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws when an id is missing from the row or its view has another
    // type, naming the field in the message.
    target.layoutMain = Utils.findRequiredViewAsType(source, R.id.layout_main, "field 'layoutMain'", RelativeLayout.class);
    target.tvText = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tvText'", TextView.class);
    target.img_avatar = Utils.findRequiredViewAsType(source, R.id.img_avatar, "field 'img_avatar'", ImageView.class);
    target.tvSubText = Utils.findRequiredViewAsType(source, R.id.tv_sub_text, "field 'tvSubText'", TextView.class);
    target.tvPoints = Utils.findRequiredViewAsType(source, R.id.tv_points, "field 'tvPoints'", TextView.class);
    target.tvTextPoints = Utils.findRequiredViewAsType(source, R.id.tv_text_points, "field 'tvTextPoints'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SpeakerAdapter.GridViewHolder target = this.target;
    // Calling unbind twice throws, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutMain = null;
    target.tvText = null;
    target.img_avatar = null;
    target.tvSubText = null;
    target.tvPoints = null;
    target.tvTextPoints = null;
  }
}
