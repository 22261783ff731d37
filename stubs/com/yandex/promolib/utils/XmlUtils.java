package com.yandex.promolib.utils;

import com.yandex.promolib.campaign.Campaign;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the maker's old promo library (not in the tree): the campaigns of a start-up answer; no ad server answers here, so none. */
public final class XmlUtils {
    private XmlUtils() {
    }

    public static List<Campaign> loadListOfCampaigns(byte[] data) {
        return new ArrayList<>();
    }
}
