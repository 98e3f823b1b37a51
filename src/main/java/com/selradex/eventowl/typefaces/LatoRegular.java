/*
 * Loads Lato_Regular.ttf through OwlTypeFace; only this package can construct it.
 */
package com.selradex.eventowl.typefaces;

import android.content.Context;

public class LatoRegular extends OwlTypeFace {
    LatoRegular(Context context) {
        super(context, "Lato_Regular.ttf");
    }
}
