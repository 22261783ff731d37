package com.yandex.promolib.campaign;

/**
 * Stand-in for the maker's old promo library's campaign (not in the tree): the hosts that its
 * banners and reports go to. No campaign is downloaded here (an ad service).
 */
public class Campaign {
    private final Hosts hosts;

    public Campaign(Hosts hosts) {
        this.hosts = hosts;
    }

    public Hosts getHosts() {
        return hosts;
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
    }
}
