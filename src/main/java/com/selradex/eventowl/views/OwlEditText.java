/*
 * An EditText that gets a fixed typeface and hint colour from setProperties, which each
 * constructor calls last.
 */
package com.selradex.eventowl.views;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.EditText;

import com.selradex.eventowl.typefaces.OwlTypeFaces;

/**
 * EditText used in the app
 *
 */

public class OwlEditText extends EditText {

    /**
     * Kept so setProperties can load the typeface.
     */
    private Context mContext;

    public OwlEditText(Context context) {
        super(context);
        mContext = context;
        setProperties();
    }

    public OwlEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        setProperties();
    }

    public OwlEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        setProperties();
    }

    /**
     * Only typeface and hint colour change, so other attributes from layout XML stay in effect;
     * the hint colour string is parsed again on every construction.
     */
    private void setProperties() {
        this.setTypeface(OwlTypeFaces.getLatoRegular(mContext));
        this.setHintTextColor(Color.parseColor("#9E9E9E"));
    }

}
