package com.yandex.promolib.tasks;

/** Stand-in for the maker's old promo library (not in the tree): what a campaign task shares with its sub-tasks: cancelled, and the lock they wait on. */
public class SubTaskConfiguration {
    volatile boolean mCancelled;
    final Object mSync = new Object();
}
