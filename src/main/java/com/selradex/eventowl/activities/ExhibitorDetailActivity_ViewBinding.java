/*
 * Links ExhibitorDetailActivity's annotated fields and click methods to views found under a root
 * view, and unbind undoes the links. The one-argument constructor uses the window's decor view as
 * that root. Each clickable view is looked up, cast, stored in the activity field and in a private
 * field here, and given a listener that calls the matching activity method. Views without a method
 * are only looked up and cast. unbind clears the target first, then nulls every activity field and
 * removes each listener through the private references.
 */
package com.selradex.eventowl.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selradex.eventowl.R;

public class ExhibitorDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity that receives the views; it becomes null in unbind, which is how a second unbind
   * is detected.
   */
  private ExhibitorDetailActivity target;

  /**
   * Each such field keeps one clickable view, so unbind can still remove its listener after the
   * activity's own fields are cleared.
   */
  private View view2131296334;

  private View view2131296329;

  private View view2131296332;

  private View view2131296509;

  private View view2131296507;

  private View view2131296496;

  private View view2131296511;

  private View view2131296498;

  @UiThread
  public ExhibitorDetailActivity_ViewBinding(ExhibitorDetailActivity target) {
    // Using the decor view lets every lookup search the whole window, so setContentView must
    // already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExhibitorDetailActivity_ViewBinding(final ExhibitorDetailActivity target, View source) {
    this.target = target;

    View view;
    // The description text names the field and method and is used in the failure raised when the
    // id is absent from the layout.
    view = Utils.findRequiredView(source, R.id.btn_visit_website, "field 'btnWebsite' and method 'visitWebsite'");
    target.btnWebsite = Utils.castView(view, R.id.btn_visit_website, "field 'btnWebsite'", Button.class);
    view2131296334 = view;
    // The debouncing listener ignores a second tap that arrives before the first is handled, so a
    // quick double tap calls visitWebsite only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.visitWebsite();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_phone, "field 'btnPhone' and method 'Phone'");
    target.btnPhone = Utils.castView(view, R.id.btn_phone, "field 'btnPhone'", Button.class);
    view2131296329 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Phone();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'sendCode'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    view2131296332 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sendCode();
      }
    });
    // Views without click methods are found and cast in a single findRequiredViewAsType step.
    target.img_avatar = Utils.findRequiredViewAsType(source, R.id.img_avatar, "field 'img_avatar'", ImageView.class);
    target.background_img = Utils.findRequiredViewAsType(source, R.id.background_img, "field 'background_img'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.img_soc, "field 'imgSoc' and method 'visitLinkedin'");
    target.imgSoc = Utils.castView(view, R.id.img_soc, "field 'imgSoc'", ImageView.class);
    view2131296509 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.visitLinkedin();
      }
    });
    view = Utils.findRequiredView(source, R.id.img_pin, "field 'imgPin' and method 'visiPinInterest'");
    target.imgPin = Utils.castView(view, R.id.img_pin, "field 'imgPin'", ImageView.class);
    view2131296507 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.visiPinInterest();
      }
    });
    // img_insta is bound without a listener, so tapping it runs no activity method.
    target.img_insta = Utils.findRequiredViewAsType(source, R.id.img_insta, "field 'img_insta'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.img_twitter, "field 'img_twitter' and method 'visitTwitter'");
    target.img_twitter = Utils.castView(view, R.id.img_twitter, "field 'img_twitter'", ImageView.class);
    view2131296511 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.visitTwitter();
      }
    });
    view = Utils.findRequiredView(source, R.id.img_facebook, "field 'img_facebook' and method 'visitFacebook'");
    target.img_facebook = Utils.castView(view, R.id.img_facebook, "field 'img_facebook'", ImageView.class);
    view2131296496 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.visitFacebook();
      }
    });
    view = Utils.findRequiredView(source, R.id.img_finish, "field 'imgFinish' and method 'goBack'");
    target.imgFinish = Utils.castView(view, R.id.img_finish, "field 'imgFinish'", ImageView.class);
    view2131296498 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goBack();
      }
    });
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'tvDescription'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.ecode = Utils.findRequiredViewAsType(source, R.id.ecode, "field 'ecode'", EditText.class);
    target.code_lay = Utils.findRequiredViewAsType(source, R.id.code_lay, "field 'code_lay'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExhibitorDetailActivity target = this.target;
    // A null target means unbind already ran, so a repeated call throws rather than clearing
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the activity's references to the views.
    target.btnWebsite = null;
    target.btnPhone = null;
    target.btnSubmit = null;
    target.img_avatar = null;
    target.background_img = null;
    target.imgSoc = null;
    target.imgPin = null;
    target.img_insta = null;
    target.img_twitter = null;
    target.img_facebook = null;
    target.imgFinish = null;
    target.tvDescription = null;
    target.tvName = null;
    target.ecode = null;
    target.code_lay = null;

    // Listeners are detached through the private copies, because the activity's fields were just
    // set to null.
    view2131296334.setOnClickListener(null);
    view2131296334 = null;
    view2131296329.setOnClickListener(null);
    view2131296329 = null;
    view2131296332.setOnClickListener(null);
    view2131296332 = null;
    view2131296509.setOnClickListener(null);
    view2131296509 = null;
    view2131296507.setOnClickListener(null);
    view2131296507 = null;
    view2131296496.setOnClickListener(null);
    view2131296496 = null;
    view2131296511.setOnClickListener(null);
    view2131296511 = null;
    view2131296498.setOnClickListener(null);
    view2131296498 = null;
  }
}
