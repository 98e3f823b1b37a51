package com.selradex.eventowl.models.people.exhibitor;

/**
 * The detail answer carries the same fields as a list entry.
 */
public class ExhibitorDetail extends Exhibitor {
}
