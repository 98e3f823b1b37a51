/*
 * Styles a button with one typeface, padding, white text and a green drawable background, applied
 * by setProperties from each constructor.
 */
package com.selradex.eventowl.views;

import android.content.Context;
import android.support.v7.widget.AppCompatButton;
import android.util.AttributeSet;

import com.selradex.eventowl.R;
import com.selradex.eventowl.typefaces.OwlTypeFaces;

/**
 * Button used in the app
 *
 */

public class OwlButtonGreen extends AppCompatButton {

    /**
     * Kept so setProperties can load the typeface, colour and drawable.
     */
    private Context mContext;

    public OwlButtonGreen(Context context) {
        super(context);
        mContext = context;
        setProperties();
    }

    public OwlButtonGreen(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        setProperties();
    }

    public OwlButtonGreen(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        setProperties();
    }

    /**
     * Runs after the super constructor, so it overrides any padding, text colour and background
     * given in layout XML; the padding values are raw pixels.
     */
    private void setProperties() {
        this.setTypeface(OwlTypeFaces.getLatoRegular(mContext));
        this.setPadding(16, 16, 16, 16);
        this.setTextColor(mContext.getResources().getColor(R.color.white));
        this.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.owl_button_green));
    }

}
