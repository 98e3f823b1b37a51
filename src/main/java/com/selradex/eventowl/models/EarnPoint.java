/*
 * Read-only earn-point record: Jackson fills the private fields through their @JsonProperty keys
 * because there are no setters, and Serializable lets it travel whole.
 */
package com.selradex.eventowl.models;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

public class EarnPoint implements Serializable {

    @JsonProperty("id")
    private Integer id;
    @JsonProperty("title")
    private String title;
    @JsonProperty("description")
    private String description;

    public Integer getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }
}
