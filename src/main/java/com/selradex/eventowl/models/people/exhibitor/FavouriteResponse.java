package com.selradex.eventowl.models.people.exhibitor;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Answer to a favourite toggle: is_fav is the exhibitor's new state, "1" or "0".
 */
public class FavouriteResponse {

    @JsonProperty("replyCode")
    private String replyCode;
    @JsonProperty("is_fav")
    private String is_fav;

    public String getReplyCode() {
        return replyCode;
    }

    public String getIs_fav() {
        return is_fav;
    }
}
