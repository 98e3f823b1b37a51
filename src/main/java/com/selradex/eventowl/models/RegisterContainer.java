/*
 * Registration response with the same shape as LoginContainer: a sid, the user under the data key
 * as a Login, and imgPath.
 */
package com.selradex.eventowl.models;

import com.fasterxml.jackson.annotation.JsonProperty;

public class RegisterContainer {

    @JsonProperty("sid")
    private String sid;
    @JsonProperty("data")
    private Login data;
    @JsonProperty("imgPath")
    private String imgPath;

    public String getSid() {
        return sid;
    }

    public Login getData() {
        return data;
    }

    public String getImgPath() {
        return imgPath;
    }
}
