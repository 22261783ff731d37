package com.yandex.promolib.campaign;

/**
 * Stand-in for the maker's old promo library's banner under its plain name (not in the tree; the
 * banner views of com/yandex/promolib/view and its validator read it): the R8-named banner
 * {@link a} with its type ("text", "image" or "interstitial") and the interstitial's flags. No
 * campaign is downloaded here (an ad service), so only a caller's own banner exists.
 */
public class Banner extends a {
    public static final String TYPE_TEXT = "text";
    public static final String TYPE_IMAGE = "image";
    public static final String TYPE_INTERSTITIAL = "interstitial";

    private final String type;
    private final boolean showBtnCancelInterstitial;
    private final boolean showBtnSkipInterstitial;
    private final boolean showOnFirstSession;
    private String imageFile;
    private String campaignId;
    private String campaignReportUrl;
    private int campaignExposures;

    public Banner(a banner, String type, boolean showBtnCancelInterstitial, boolean showBtnSkipInterstitial,
            boolean showOnFirstSession) {
        super(banner.getTitle(), banner.getText(), banner.getHrefUrl(), banner.a(), banner.c(), banner.e(),
                banner.f(), banner.d(), banner.g(), banner.l(), banner.m(), banner.n());
        this.type = type;
        this.showBtnCancelInterstitial = showBtnCancelInterstitial;
        this.showBtnSkipInterstitial = showBtnSkipInterstitial;
        this.showOnFirstSession = showOnFirstSession;
    }

    public String getType() {
        return type;
    }

    public boolean isTextType() {
        return TYPE_TEXT.equals(type);
    }

    public boolean isImageType() {
        return TYPE_IMAGE.equals(type);
    }

    public boolean isInterstitialType() {
        return TYPE_INTERSTITIAL.equals(type);
    }

    @Override
    public boolean isShowBtnCancelInterstitial() {
        return showBtnCancelInterstitial;
    }

    @Override
    public boolean isShowBtnSkipInterstitial() {
        return showBtnSkipInterstitial;
    }

    public boolean isShowOnFirstSession() {
        return showOnFirstSession;
    }

    public String getIconUrl() {
        return a();
    }

    /** The image's address: a banner's icon is its image. */
    public String getImageUrl() {
        return a();
    }

    public void setImageFile(String imageFile) {
        this.imageFile = imageFile;
    }

    public void setCampaignID(String campaignId) {
        this.campaignId = campaignId;
    }

    public void setCampaignReportUrl(String campaignReportUrl) {
        this.campaignReportUrl = campaignReportUrl;
    }

    public void setCampaignExposures(int campaignExposures) {
        this.campaignExposures = campaignExposures;
    }
}
