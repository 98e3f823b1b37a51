package com.selradex.eventowl.models.people.speaker;

/**
 * The detail answer carries the same fields as a list entry.
 */
public class SpeakerDetail extends Speaker {
}
