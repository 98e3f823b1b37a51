/*
 * Receives ranking rows as LeaderBoard entries, with noData as the call without them.
 */
package com.selradex.eventowl.interfaces;

import com.selradex.eventowl.models.LeaderBoard;

import java.util.ArrayList;

public interface RankingFragmentListener {
    void loadLeaderBoards(ArrayList<LeaderBoard> leaderBoards);

    void noData();
}
