/*
 * Login response wrapper: the JSON object under data becomes a Login, next to the sid string and
 * imgPath.
 */
package com.selradex.eventowl.models;

import com.fasterxml.jackson.annotation.JsonProperty;

public class LoginContainer {

    @JsonProperty("sid")
    private String sid;
    /**
     * The key is data, not login.
     */
    @JsonProperty("data")
    private Login login;
    @JsonProperty("imgPath")
    private String imgPath;

    public String getSid() {
        return sid;
    }

    public Login getLogin() {
        return login;
    }

    public String getImgPath() {
        return imgPath;
    }
}
