/*
 * Reports a checked state together with the position of the clicked day item.
 */
package com.selradex.eventowl.interfaces;

public interface DayItemClickListener {
    void onClick(boolean isChecked, int position);
}
