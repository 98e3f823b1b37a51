package com.selradex.eventowl.models.sponsors;

/**
 * The detail answer carries the same fields as a list entry.
 */
public class SponsorDetail extends Sponsor {
}
