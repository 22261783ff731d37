package com.yandex.promolib.campaign;

/**
 * Stand-in for the maker's old promo library's banner of a campaign (an R8 name; not in the
 * tree): what its banner view shows. No campaign is downloaded here (an ad service), so only a
 * caller's own banner exists.
 */
public class a {
    private final String title;
    private final String text;
    private final String hrefUrl;
    private final String iconUrl;
    private final String position;
    private final String confirmText;
    private final String cancelText;
    private final int serpPosition;
    private final boolean confirmOnPositive;
    private final boolean buttonsOnly;
    private final boolean closeHidden;
    private int durationSeconds;

    public a(String title, String text, String hrefUrl, String iconUrl, String position, String confirmText,
            String cancelText, int durationSeconds, int serpPosition, boolean confirmOnPositive,
            boolean buttonsOnly, boolean closeHidden) {
        this.title = title;
        this.text = text;
        this.hrefUrl = hrefUrl;
        this.iconUrl = iconUrl;
        this.position = position;
        this.confirmText = confirmText;
        this.cancelText = cancelText;
        this.durationSeconds = durationSeconds;
        this.serpPosition = serpPosition;
        this.confirmOnPositive = confirmOnPositive;
        this.buttonsOnly = buttonsOnly;
        this.closeHidden = closeHidden;
    }

    public String getTitle() {
        return title;
    }

    public String getText() {
        return text;
    }

    public String getHrefUrl() {
        return hrefUrl;
    }

    /** The icon's address; empty when the banner has none. */
    public String a() {
        return iconUrl;
    }

    /** Sets how long the banner shows, in seconds (-1: until closed). */
    public void a(int seconds) {
        durationSeconds = seconds;
    }

    /** Where the banner stands: "top" or "bottom". */
    public String c() {
        return position;
    }

    /** How long the banner shows, in seconds (0 or less: until closed). */
    public int d() {
        return durationSeconds;
    }

    /** The confirm button's text. */
    public String e() {
        return confirmText;
    }

    /** The cancel button's text. */
    public String f() {
        return cancelText;
    }

    /** The banner's place in search results, or -1. */
    public int g() {
        return serpPosition;
    }

    /** The confirm text goes on the positive button even when both buttons have text. */
    public boolean l() {
        return confirmOnPositive;
    }

    /** Only the buttons act; a tap on the banner does nothing. */
    public boolean m() {
        return buttonsOnly;
    }

    /** The close button is hidden. */
    public boolean n() {
        return closeHidden;
    }

    /** An interstitial's cancel button shows: this banner is none. */
    public boolean isShowBtnCancelInterstitial() {
        return false;
    }

    /** An interstitial's skip button shows: this banner is none. */
    public boolean isShowBtnSkipInterstitial() {
        return false;
    }
}
