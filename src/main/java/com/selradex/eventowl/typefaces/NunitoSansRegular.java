/*
 * Loads NunitoSans_Regular.ttf through OwlTypeFace; only this package can construct it.
 */
package com.selradex.eventowl.typefaces;

import android.content.Context;

public class NunitoSansRegular extends OwlTypeFace {
    NunitoSansRegular(Context context) {
        super(context, "NunitoSans_Regular.ttf");
    }
}
