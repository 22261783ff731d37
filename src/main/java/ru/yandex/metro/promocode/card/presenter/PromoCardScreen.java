/*
 * Lets the presenter drive the promo card. The getters hand out each part as a TextElement,
 * ImageElement or VisibleElement, so the presenter sets texts, loads pictures and toggles
 * visibility through those narrow types. The Observables report the cover's load start and finish
 * and each tap. Every getter and stream is marked @NonNull.
 */
package ru.yandex.metro.promocode.card.presenter;

import android.support.annotation.ColorRes;
import android.support.annotation.NonNull;

import rx.Observable;

/**
 * The older promo card as its presenter sees it: its texts and pictures, its colours and its
 * clicks.
 */
public interface PromoCardScreen {
    @NonNull TextElement getToolbarTitleView();
    @NonNull TextElement getTitleView();
    @NonNull TextElement getDescriptionView();
    @NonNull TextElement getShowPromoCodeView();
    @NonNull TextElement getPromoCodeNameView();
    @NonNull TextElement getPromoCodeValueView();
    /**
     * Only visibility is exposed for the group. Its name and value texts are filled through the
     * two getters above.
     */
    @NonNull VisibleElement getPromoCodeValueGroupView();
    @NonNull TextElement getOpenAppView();
    @NonNull TextElement getPhoneCallView();
    @NonNull TextElement getOpenSiteView();
    @NonNull TextElement getShareView();
    @NonNull TextElement getTermsHeaderView();
    @NonNull TextElement getTermsBodyView();
    @NonNull TextElement getFeedbackView();
    /**
     * The logo and cover are picture parts loaded from an address over a placeholder.
     */
    @NonNull ImageElement getLogoView();
    @NonNull ImageElement getCoverView();

    void showPromoCodeGroup();

    void showDetailsToast();

    /**
     * These take colour resource ids, not colour values, as pairs of begin and end colours for the
     * icons and for the text.
     */
    void updateColorsFromResources(@ColorRes int beginIconColor, @ColorRes int endIconColor,
                                   @ColorRes int beginTextColor, @ColorRes int endTextColor);

    /**
     * Together with the loaded events, these mark when the cover picture starts and finishes
     * loading.
     */
    @NonNull Observable<Void> getCoverLoadStartEvents();
    @NonNull Observable<Void> getCoverLoadedEvents();
    @NonNull Observable<Void> getShowPromoCodeClicks();
    @NonNull Observable<Void> getPromoCodeClicks();
    @NonNull Observable<Void> getPhoneCallClicks();
    @NonNull Observable<Void> getOpenSiteClicks();
    @NonNull Observable<Void> getNavigationClicks();
    @NonNull Observable<Void> getOpenAppClicks();
    @NonNull Observable<Void> getShareClicks();
    @NonNull Observable<Void> getFeedbackClicks();
}
