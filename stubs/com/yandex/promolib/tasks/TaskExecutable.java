package com.yandex.promolib.tasks;

/** Stand-in for the maker's old promo library (not in the tree): told when a campaign task ends, and whether it found a banner. */
public interface TaskExecutable {
    void onPostExecute(CampaignTask task, boolean success);
}
