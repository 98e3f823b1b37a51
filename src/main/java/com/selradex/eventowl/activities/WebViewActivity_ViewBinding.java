/*
 * Finds WebViewActivity's header text and back arrow, stores them in the activity, and makes the
 * arrow call finishActivity. unbind can run once; it clears both fields and the listener.
 */
package com.selradex.eventowl.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selradex.eventowl.R;

public class WebViewActivity_ViewBinding implements Unbinder {
    private WebViewActivity target;

    /**
     * The img_arrow view, kept so unbind can remove its listener.
     */
    private View imgArrowView;

    @UiThread
    public WebViewActivity_ViewBinding(WebViewActivity target) {
        // The decor view is the search root; the layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WebViewActivity_ViewBinding(final WebViewActivity target, View source) {
        this.target = target;

        View view;
        target.tvHeader = Utils.findRequiredViewAsType(source, R.id.tv_header, "field 'tvHeader'", TextView.class);
        // The id img_arrow fills the field imgBack, and a tap calls finishActivity.
        view = Utils.findRequiredView(source, R.id.img_arrow, "field 'imgBack' and method 'finishActivity'");
        target.imgBack = Utils.castView(view, R.id.img_arrow, "field 'imgBack'", ImageView.class);
        imgArrowView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.finishActivity();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        WebViewActivity target = this.target;
        // A repeated unbind finds target null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgBack = null;
        target.tvHeader = null;

        // Detaching the listener drops the reference its anonymous class holds to the activity.
        imgArrowView.setOnClickListener(null);
        imgArrowView = null;
    }
}
