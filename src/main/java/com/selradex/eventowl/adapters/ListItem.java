/*
 * Base type for list entries that report a header or event type.
 */
package com.selradex.eventowl.adapters;

public abstract class ListItem {

    public static final int TYPE_HEADER = 0;
    public static final int TYPE_EVENT = 1;

    public abstract int getType();


}
