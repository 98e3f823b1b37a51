package com.selradex.eventowl.models.editprofile;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

/**
 * Answer to a profile update: the saved profile and the path of its image.
 */
public class EditProfileContainer {

    @JsonProperty("replyCode")
    private String replyCode;
    @JsonProperty("replyMsg")
    private String replyMsg;
    @JsonProperty("data")
    private List<EditProfileData> data;
    @JsonProperty("imgPath")
    private String imgPath;

    public List<EditProfileData> getData() {
        return data;
    }

    public String getImgPath() {
        return imgPath;
    }

    @Override
    public String toString() {
        return "EditProfileContainer{" + replyMsg + ", " + imgPath + "}";
    }
}
