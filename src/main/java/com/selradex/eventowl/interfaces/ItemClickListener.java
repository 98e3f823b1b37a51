/*
 * Hands a click's view and its position in the list to the handler.
 */
package com.selradex.eventowl.interfaces;

import android.view.View;

public interface ItemClickListener {
    void onClick(View view, int position);
}
