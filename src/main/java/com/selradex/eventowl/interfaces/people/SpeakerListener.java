/*
 * Delivers speaker entries as an ArrayList through its only method.
 */
package com.selradex.eventowl.interfaces.people;

import com.selradex.eventowl.models.people.speaker.Speaker;

import java.util.ArrayList;

public interface SpeakerListener {
    void loadSpeakers(ArrayList<Speaker> speakers);
}
