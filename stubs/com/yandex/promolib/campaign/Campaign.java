package com.yandex.promolib.campaign;

/**
 * Stand-in for the maker's old promo library's campaign (not in the tree): the hosts that its
 * banners and reports go to. No campaign is downloaded here (an ad service).
 */
public class Campaign {
    private final Hosts hosts;
    private String id;
    private final java.util.List<Restriction> restrictions = new java.util.ArrayList<>();
    private Banner banner;
    private int exposures;

    public Campaign(Hosts hosts) {
        this.hosts = hosts;
    }

    public Hosts getHosts() {
        return hosts;
    }

    public String getID() {
        return id;
    }

    public java.util.List<Restriction> getRestrictions() {
        return restrictions;
    }

    public Banner getBanner() {
        return banner;
    }

    public int getExposures() {
        return exposures;
    }

    public void setExposures(int exposures) {
        this.exposures = exposures;
    }

    /** A campaign's banner and report hosts. */
    public static class Hosts {
        private final String bannerHost;

        public Hosts(String bannerHost) {
            this.bannerHost = bannerHost;
        }

        public String getBannerHost() {
            return bannerHost;
        }

        /** Where the campaign's reports go: its banner host. */
        public String getReportHost() {
            return bannerHost;
        }
    }
}
