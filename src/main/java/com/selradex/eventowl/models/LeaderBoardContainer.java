/*
 * Jackson fills the private fields straight from their keys. Any list whose key is missing stays
 * null, so callers must check before iterating.
 */
package com.selradex.eventowl.models;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

/**
 * The leaderboard answer: the ranking, the earn-point questions and the user's own profile.
 */
public class LeaderBoardContainer {

    @JsonProperty("leaderBoard")
    private List<LeaderBoard> leaderBoard;
    /**
     * The JSON key is points, yet the list holds EarnPoint entries.
     */
    @JsonProperty("points")
    private List<EarnPoint> points;
    @JsonProperty("userProfile")
    private List<UserProfile> userProfile;
    @JsonProperty("imgPath")
    private String imgPath;

    public List<LeaderBoard> getLeaderBoard() { return leaderBoard; }

    public List<EarnPoint> getPoints() { return points; }

    public List<UserProfile> getUserProfile() { return userProfile; }

    public String getImgPath() { return imgPath; }
}
