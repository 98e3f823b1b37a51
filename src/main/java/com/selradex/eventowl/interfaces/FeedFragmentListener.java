/*
 * Receives feed entries through loadfeed; noData is the separate call without a list.
 */
package com.selradex.eventowl.interfaces;

import com.selradex.eventowl.models.feed.FeedList;

import java.util.ArrayList;

public interface FeedFragmentListener {
    void loadfeed(ArrayList<FeedList> feedList);

    void noData();
}
