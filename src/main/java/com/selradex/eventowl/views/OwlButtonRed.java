/*
 * Styles a plain Button with a semi-bold typeface, padding, white text and a red drawable
 * background, applied by setProperties from each constructor.
 */
package com.selradex.eventowl.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

import com.selradex.eventowl.R;
import com.selradex.eventowl.typefaces.OwlTypeFaces;

/**
 * Silences lint's warning that this custom view extends Button rather than its AppCompat
 * counterpart.
 */
@SuppressLint("AppCompatCustomView")
public class OwlButtonRed extends Button {

    private Context mContext;

    public OwlButtonRed(Context context) {
        super(context);
        mContext = context;
        setProperties();
    }

    public OwlButtonRed(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        setProperties();
    }

    public OwlButtonRed(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        setProperties();
    }

    /**
     * Runs after the super constructor, so it replaces padding, text colour and background from
     * layout XML; padding is in raw pixels.
     */
    private void setProperties() {
        this.setTypeface(OwlTypeFaces.getMontserratSemiBold(mContext));
        this.setPadding(16, 16, 16, 16);
        this.setTextColor(mContext.getResources().getColor(android.R.color.white));
        this.setBackground(mContext.getResources().getDrawable(R.drawable.rectangle_red));
    }

}
