/*
 * A FrameLayout that serves as a registry of the views making up a native promo ad: each setter
 * stores a reference in its own field and each getter returns that field, with no layout,
 * inflation or checking here. The constructors set none of the fields, so every getter returns
 * null until its matching setter is called, and callers must register views before reading them.
 * The stored views are only referenced and are not added as children by this class.
 */
package com.yandex.mobile.ads.nativeads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

public final class NativePromoAdView extends FrameLayout {

    private TextView ageView;
    private TextView bodyView;
    private TextView callToActionView;
    private TextView closeButtonView;
    private TextView domainView;
    private ImageView faviconView;
    private MediaView mediaView;
    private ImageView feedbackView;
    private ImageView iconView;
    /**
     * Declared as plain View, but the only setter requires a type that is both a View and a
     * Rating, so any non-null value stored here also implements Rating.
     */
    private View ratingView;
    private TextView priceView;
    private TextView reviewCountView;
    private TextView sponsoredView;
    private TextView titleView;
    private TextView warningView;

    /**
     * The three constructors only forward to FrameLayout, covering creation in code and inflation
     * from XML with attributes and an optional default style.
     */
    public NativePromoAdView(final Context context) {
        super(context);
    }

    public NativePromoAdView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    public NativePromoAdView(final Context context, final AttributeSet attrs,
                                  final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public final TextView getAgeView() {
        return ageView;
    }

    public final TextView getBodyView() {
        return bodyView;
    }

    public final TextView getCallToActionView() {
        return callToActionView;
    }

    public final TextView getCloseButtonView() {
        return closeButtonView;
    }

    public final TextView getDomainView() {
        return domainView;
    }

    public final ImageView getFaviconView() {
        return faviconView;
    }

    public final ImageView getFeedbackView() {
        return feedbackView;
    }

    public final ImageView getIconView() {
        return iconView;
    }

    public final MediaView getMediaView() {
        return mediaView;
    }

    public final TextView getPriceView() {
        return priceView;
    }

    /**
     * Returns the rating view as a View; callers that need Rating must cast, which succeeds for
     * any non-null value set through setRatingView.
     */
    public final View getRatingView() {
        return ratingView;
    }

    public final TextView getReviewCountView() {
        return reviewCountView;
    }

    public final TextView getSponsoredView() {
        return sponsoredView;
    }

    public final TextView getTitleView() {
        return titleView;
    }

    public final TextView getWarningView() {
        return warningView;
    }

    /**
     * Each setter overwrites its slot without checks: passing null clears it, and nothing prevents
     * the same view from being registered in more than one slot.
     */
    public void setAgeView(final TextView age) {
        this.ageView = age;
    }

    public void setBodyView(final TextView body) {
        this.bodyView = body;
    }

    public void setCallToActionView(final TextView callToAction) {
        this.callToActionView = callToAction;
    }

    public void setCloseButtonView(final TextView closeButton) {
        this.closeButtonView = closeButton;
    }

    public void setDomainView(final TextView domain) {
        this.domainView = domain;
    }

    public void setFaviconView(final ImageView favicon) {
        this.faviconView = favicon;
    }

    public void setFeedbackView(final ImageView feedback) {
        this.feedbackView = feedback;
    }

    public void setIconView(final ImageView iconView) {
        this.iconView = iconView;
    }

    public void setMediaView(final MediaView mediaView) {
        this.mediaView = mediaView;
    }

    public void setPriceView(final TextView price) {
        this.priceView = price;
    }

    /**
     * The intersection bound makes the compiler require a View subclass that also implements
     * Rating, which lets the field stay typed as View.
     */
    public <T extends View & Rating> void setRatingView(final T rating) {
        this.ratingView = rating;
    }

    public void setReviewCountView(final TextView reviewCount) {
        this.reviewCountView = reviewCount;
    }

    public void setSponsoredView(final TextView sponsored) {
        this.sponsoredView = sponsored;
    }

    public void setTitleView(final TextView title) {
        this.titleView = title;
    }

    public void setWarningView(final TextView warning) {
        this.warningView = warning;
    }
}
