/*
 * Loads OpenSans_Regular.ttf through OwlTypeFace; only this package can construct it.
 */
package com.selradex.eventowl.typefaces;

import android.content.Context;

public class OpenSansRegular extends OwlTypeFace {
    OpenSansRegular(Context context) {
        super(context, "OpenSans_Regular.ttf");
    }
}
