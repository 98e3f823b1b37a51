/*
 * Generic reply: Jackson fills both fields, but only replyMsg has a getter.
 */
package com.selradex.eventowl.models;

import com.fasterxml.jackson.annotation.JsonProperty;

public class Message {

    @JsonProperty("replyCode")
    private String replyCode;
    @JsonProperty("replyMsg")
    private String replyMsg;

    public String getReplyMsg() {
        return replyMsg;
    }
}
