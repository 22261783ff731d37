package com.yandex.promolib.campaign;

/** Stand-in for the maker's old promo library (not in the tree): a stored campaign's id and how often it was shown. */
public class CampaignLite {
    private final String id;
    private final int exposures;

    public CampaignLite(String id, int exposures) {
        this.id = id;
        this.exposures = exposures;
    }

    public String getID() {
        return id;
    }

    public int getExposures() {
        return exposures;
    }
}
