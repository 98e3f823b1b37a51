/*
 * Fills a RankingAdapter.GridViewHolder's view fields for one row and clears them again. The
 * constructor looks each view up by id in the given row view, checks its type and assigns it to
 * the matching holder field. unbind clears the stored holder first and then nulls every field, so
 * each binding can be released only once.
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

import de.hdodenhof.circleimageview.CircleImageView;

public class RankingAdapter$GridViewHolder_ViewBinding implements Unbinder {
  private RankingAdapter.GridViewHolder target;

  @UiThread
  public RankingAdapter$GridViewHolder_ViewBinding(RankingAdapter.GridViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing from the row or the view has another
    // type; the quoted field name goes into that error message.
    target.tvSno = Utils.findRequiredViewAsType(source, R.id.tv_sno, "field 'tvSno'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvOrganization = Utils.findRequiredViewAsType(source, R.id.tv_organization, "field 'tvOrganization'", TextView.class);
    target.tvPoints = Utils.findRequiredViewAsType(source, R.id.tv_points, "field 'tvPoints'", TextView.class);
    target.tvTextPoints = Utils.findRequiredViewAsType(source, R.id.tv_text_points, "field 'tvTextPoints'", TextView.class);
    target.img_avatar = Utils.findRequiredViewAsType(source, R.id.img_avatar, "field 'img_avatar'", CircleImageView.class);
    target.imgTop = Utils.findRequiredViewAsType(source, R.id.img_top, "field 'imgTop'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RankingAdapter.GridViewHolder target = this.target;
    // A second unbind finds target null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSno = null;
    target.tvName = null;
    target.tvOrganization = null;
    target.tvPoints = null;
    target.tvTextPoints = null;
    target.img_avatar = null;
    target.imgTop = null;
  }
}
