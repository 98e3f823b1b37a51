/*
 * A single callback taking feed entries, with no noData counterpart.
 */
package com.selradex.eventowl.interfaces;

import com.selradex.eventowl.models.feed.FeedList;

import java.util.ArrayList;

public interface UserFeedFragmentListener {
    void userloadfeed(ArrayList<FeedList> feedList);
}
