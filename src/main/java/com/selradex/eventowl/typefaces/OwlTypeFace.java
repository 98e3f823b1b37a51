/*
 * Base for the font wrappers; the constructor loads the named file from the app assets once, and
 * getTypeface returns that same object.
 */
package com.selradex.eventowl.typefaces;

import android.content.Context;
import android.graphics.Typeface;

public abstract class OwlTypeFace {
    private Typeface mTypeface;

    OwlTypeFace(Context context, String filename) {
        // The file name is resolved against the context's assets folder when the wrapper is
        // constructed.
        mTypeface = Typeface.createFromAsset(context.getAssets(), filename);
    }

    public Typeface getTypeface() {
        return mTypeface;
    }
}
