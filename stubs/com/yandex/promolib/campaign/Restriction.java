package com.yandex.promolib.campaign;

/** Stand-in for the maker's old promo library (not in the tree): a campaign shown only with, or only without, an app installed. */
public class Restriction {
    public enum AppStatus {
        HIDE_IF_INSTALLED,
        SHOW_ONLY_IF_INSTALLED
    }

    private final String packageName;
    private final AppStatus appStatus;

    public Restriction(String packageName, AppStatus appStatus) {
        this.packageName = packageName;
        this.appStatus = appStatus;
    }

    public String getPackageName() {
        return packageName;
    }

    public AppStatus getAppStatus() {
        return appStatus;
    }
}
