/*
 * Gson deserializer for AgendaList. It walks the top-level members of a JSON object, and for each
 * member whose value is an array it creates an AgendaList named after that member's key. The
 * method returns the separate AgendaList built at its start.
 */
package com.selradex.eventowl.models.agenda;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class MyJsonDeserializer implements JsonDeserializer<AgendaList> {

    @Override
    public AgendaList deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {

        new GsonBuilder().create();

        AgendaList agenda = new AgendaList();
        // The cast throws ClassCastException if the element is an array, a primitive or JSON null,
        // so only object input is handled.
        JsonObject jsonObject = ((JsonObject) json);

        Set<Map.Entry<String, JsonElement>> entries = jsonObject.entrySet();
        for (Iterator<Map.Entry<String, JsonElement>> it = entries.iterator(); it.hasNext(); ) {
            Map.Entry<String, JsonElement> entry = it.next();
            // Members whose values are objects, strings, numbers or null are skipped entirely.
            if (entry.getValue() instanceof JsonArray) {
                JsonArray entryArray = (JsonArray) entry.getValue();
                AgendaList entryAgenda = new AgendaList();
                if (entry.getKey() instanceof String) {
                    entryAgenda.setName(entry.getKey());

                }
                for (int i = 0; i < entryArray.size(); i++) {
                    entryArray.get(i);
                }

            }
        }
        return agenda;
    }
}
