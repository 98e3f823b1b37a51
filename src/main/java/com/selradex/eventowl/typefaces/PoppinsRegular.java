/*
 * Passes the Poppins_Regular.ttf file name and context to the OwlTypeFace constructor.
 */
package com.selradex.eventowl.typefaces;

import android.content.Context;

public class PoppinsRegular extends OwlTypeFace {
    /**
     * Package-private, so only this package can create instances.
     */
    PoppinsRegular(Context context) {
        super(context, "Poppins_Regular.ttf");
    }
}
