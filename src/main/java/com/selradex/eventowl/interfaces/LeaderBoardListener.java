/*
 * Gets the three lists a leaderboard answer holds, which are ranking rows, earn-point entries and
 * user profiles, each through its own method, plus noData without a payload.
 */
package com.selradex.eventowl.interfaces;

import com.selradex.eventowl.models.EarnPoint;
import com.selradex.eventowl.models.LeaderBoard;
import com.selradex.eventowl.models.UserProfile;

import java.util.ArrayList;

public interface LeaderBoardListener {
    void loadLeaderBoards(ArrayList<LeaderBoard> leaderBoards);

    void loadEarnPoints(ArrayList<EarnPoint> earnPoints);

    void loadUserProfile(ArrayList<UserProfile> userProfile);

    void noData();
}
