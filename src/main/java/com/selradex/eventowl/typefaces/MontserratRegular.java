/*
 * Loads Montserrat_Regular.ttf through OwlTypeFace; only this package can construct it.
 */
package com.selradex.eventowl.typefaces;

import android.content.Context;

public class MontserratRegular extends OwlTypeFace {
    MontserratRegular(Context context) {
        super(context, "Montserrat_Regular.ttf");
    }
}
