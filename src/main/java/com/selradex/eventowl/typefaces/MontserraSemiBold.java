/*
 * Loads Montserrat_SemiBold.ttf through OwlTypeFace; only this package can construct it.
 */
package com.selradex.eventowl.typefaces;

import android.content.Context;

public class MontserraSemiBold extends OwlTypeFace {

    MontserraSemiBold(Context context) {
        super(context, "Montserrat_SemiBold.ttf");
    }
}
