/*
 * Finds nine views of a ChatActivity under a root view, assigns them to the activity's fields, and
 * makes a click on img_back call goBack(). A lookup throws IllegalStateException when an id is
 * absent or the view's class does not match the requested type, and the views bound before it stay
 * assigned. unbind() nulls every field it set and detaches the listener, and a second call throws.
 */
package com.selradex.eventowl.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selradex.eventowl.R;

/**
 * Binds ChatActivity's views and its back handler; unbind clears them once.
 */
public class ChatActivity_ViewBinding implements Unbinder {
  private ChatActivity target;

  /**
   * Saved copy of the img_back view, so its listener can be removed after target.img_back is
   * nulled.
   */
  private View view_img_back;

  @UiThread
  public ChatActivity_ViewBinding(ChatActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChatActivity_ViewBinding(final ChatActivity target, View source) {
    this.target = target;

    View view;
    target.img_pin = Utils.findRequiredViewAsType(source, R.id.img_pin, "field 'img_pin'", ImageView.class);
    target.img_avatar = Utils.findRequiredViewAsType(source, R.id.img_avatar, "field 'img_avatar'", ImageView.class);
    target.tv_header = Utils.findRequiredViewAsType(source, R.id.tv_header, "field 'tv_header'", TextView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    target.typetext = Utils.findRequiredViewAsType(source, R.id.typetext, "field 'typetext'", EditText.class);
    target.send = Utils.findRequiredViewAsType(source, R.id.send, "field 'send'", ImageView.class);
    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", RelativeLayout.class);
    target.typeMessagelayout = Utils.findRequiredViewAsType(source, R.id.typeMessagelayout, "field 'typeMessagelayout'", LinearLayout.class);
    // One lookup serves both the img_back field and the goBack() handler, and castView then checks
    // that the view is an ImageView.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'img_back' and method 'goBack'");
    target.img_back = Utils.castView(view, R.id.img_back, "field 'img_back'", ImageView.class);
    view_img_back = view;
    // Debounced: further clicks are ignored until the main thread runs the listener's re-enable
    // post, so a double tap does not call goBack() twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goBack();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind() hit the check above.
    this.target = null;

    target.img_back = null;
    target.img_pin = null;
    target.img_avatar = null;
    target.tv_header = null;
    target.listView = null;
    target.typetext = null;
    target.send = null;
    target.header = null;
    target.typeMessagelayout = null;
    view_img_back.setOnClickListener(null);
    view_img_back = null;
  }
}
