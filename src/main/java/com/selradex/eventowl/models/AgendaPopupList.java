package com.selradex.eventowl.models;

/**
 * A name and subtitle row of a popup list.
 */
public class AgendaPopupList {

    private String name;
    private String subtitle;

    public AgendaPopupList(String name, String subtitle) {
        this.name = name;
        this.subtitle = subtitle;
    }
}
