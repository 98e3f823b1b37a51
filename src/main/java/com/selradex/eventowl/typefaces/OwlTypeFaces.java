/*
 * Static entry points to the app fonts. Each method builds a new wrapper, which loads its font
 * file from the context's assets again on every call, and returns the wrapper's Typeface. Nothing
 * is cached between calls, so code that applies a font often gets a fresh load each time unless it
 * keeps the returned object.
 */
package com.selradex.eventowl.typefaces;

import android.content.Context;
import android.graphics.Typeface;

public class OwlTypeFaces {
    public static Typeface getLatoRegular(Context context) {
        return new LatoRegular(context).getTypeface();
    }

    public static Typeface getMontserratRegular(Context context) {
        return new MontserratRegular(context).getTypeface();
    }

    public static Typeface getNunitoSansRegular(Context context) {
        return new NunitoSansRegular(context).getTypeface();
    }

    public static Typeface getOpenSansRegular(Context context) {
        return new OpenSansRegular(context).getTypeface();
    }

    public static Typeface getPoppinsRegular(Context context) {
        return new PoppinsRegular(context).getTypeface();
    }

    public static Typeface getMontserratSemiBold(Context context) {
        return new MontserraSemiBold(context).getTypeface();
    }


}
