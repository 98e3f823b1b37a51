/*
 * Shared answer of sendCode, sendSurvey, sendExhibitorCode and sponsorsendCode; only replyMsg has
 * a getter.
 */
package com.selradex.eventowl.models.send_code_survey;

import com.fasterxml.jackson.annotation.JsonProperty;

public class SendCodeContainer {

    @JsonProperty("replyCode")
    private String replyCode;
    @JsonProperty("replyMsg")
    private String replyMsg;

    public String getReplyMsg() {
        return replyMsg;
    }
}
