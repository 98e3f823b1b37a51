package com.selradex.eventowl.models;

/**
 * A comment row of CommentActivity; the comments themselves come as FeedCommentList.
 */
public class CommentList {
}
