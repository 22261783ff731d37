package com.yandex.promolib.service;

import com.yandex.promolib.YPLConfiguration;

/**
 * Stand-in for the maker's old promo library (not in the tree): an app bound to the promo service,
 * with the configuration and extras it started up with.
 */
public final class BoundApplication {
    private final String packageName;
    private final int uid;
    private YPLConfiguration configuration;
    private ClientExtras extras;
    private boolean connected = true;

    public BoundApplication(String packageName, int uid) {
        this.packageName = packageName;
        this.uid = uid;
    }

    public String getPackageName() {
        return packageName;
    }

    public int getUid() {
        return uid;
    }

    public YPLConfiguration getConfiguration() {
        return configuration;
    }

    public void setConfiguration(YPLConfiguration configuration) {
        this.configuration = configuration;
    }

    public ClientExtras getExtras() {
        return extras;
    }

    public void setExtras(ClientExtras extras) {
        this.extras = extras;
    }

    public boolean isConnected() {
        return connected;
    }

    public void disconnect() {
        connected = false;
    }
}
