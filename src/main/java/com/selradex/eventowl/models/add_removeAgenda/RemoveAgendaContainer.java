/*
 * Same two-key reply shape as AddAgendaContainer; callers can read only replyMsg, as replyCode has
 * no getter.
 */
package com.selradex.eventowl.models.add_removeAgenda;

import com.fasterxml.jackson.annotation.JsonProperty;

public class RemoveAgendaContainer {

    @JsonProperty("replyCode")
    private String replyCode;
    @JsonProperty("replyMsg")
    private String replyMsg;

    public String getReplyMsg() { return replyMsg; }
}
