/*
 * Holds placement, button backgrounds and click listeners for a promo banner laid out in a
 * RelativeLayout. Setters fill package-private fields, and mergeParams later copies the stored top
 * and bottom margins into the layout's params. isCustomPositioning reports when those margins
 * should not drive placement: the bottom margin holds CUSTOM_POSITION, or an announcing view was
 * supplied. Each button background is kept as either a resource ID or a Drawable, and every
 * background setter raises the custom-backgrounds flag.
 */
package com.yandex.promolib;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

public class YPLBannerLayoutParams {
    public static final int ALIGN_BOTTOM = -1;
    public static final int CUSTOM_POSITION = -2;

    int[] mRelativeRules;
    View mAnnouncingView = null;
    int mMarginBottomPixels = 0;
    int mMarginTopPixels = 0;
    android.view.View.OnClickListener mOnClickConfirmActionListener = null;
    public android.view.View.OnClickListener mOnClickCancelActionListener = null;
    /**
     * Defaults are library selectors; setters store -1 here when a Drawable replaces the resource
     * or when both backgrounds are cleared.
     */
    int mConfirmBackgroundResourceID = R.drawable.announce_confirm_btn_selector;
    int mCancelBackgroundResourceID = R.drawable.announce_cancel_btn_selector;
    Drawable mConfirmBackgroundDrawable = null;
    Drawable mCancelBackgroundDrawable = null;
    boolean mIsUseCustomBtnBackgrounds = false;

    /**
     * Both margins are copied only when the bottom margin is not the CUSTOM_POSITION marker; e.g.
     * bottom 40, top 10 sets those margins, while bottom -2 leaves the layout params untouched.
     */
    static void mergeParams(RelativeLayout.LayoutParams requiredLayoutParams, YPLBannerLayoutParams announcingLayoutParams) {
        if (CUSTOM_POSITION != announcingLayoutParams.mMarginBottomPixels) {
            requiredLayoutParams.bottomMargin = announcingLayoutParams.mMarginBottomPixels;
            requiredLayoutParams.topMargin = announcingLayoutParams.mMarginTopPixels;
        }
    }

    /**
     * An announcing view forces custom positioning even when ordinary margins were set.
     */
    boolean isCustomPositioning() {
        return CUSTOM_POSITION == this.mMarginBottomPixels || this.mAnnouncingView != null;
    }

    public void setAnnouncingView(View announcingView) {
        this.mAnnouncingView = announcingView;
    }

    /**
     * Stores the bottom margin, whatever the parameter is called; passing CUSTOM_POSITION makes
     * mergeParams skip both margins. Returns this for chaining.
     */
    public YPLBannerLayoutParams setBottomVerticalPosition(int topPixel) {
        this.mMarginBottomPixels = topPixel;
        return this;
    }

    public void setCancelButtonBackground(int cancelBackgroundResourceID) {
        this.mCancelBackgroundResourceID = cancelBackgroundResourceID;
        this.mCancelBackgroundDrawable = null;
        this.mIsUseCustomBtnBackgrounds = true;
    }

    /**
     * Resetting the resource ID to -1 keeps only the Drawable as this button's source.
     */
    public void setCancelButtonBackground(Drawable cancelBackgroundDrawable) {
        this.mCancelBackgroundDrawable = cancelBackgroundDrawable;
        this.mCancelBackgroundResourceID = -1;
        this.mIsUseCustomBtnBackgrounds = true;
    }

    public void setConfirmButtonBackground(int confirmBackgroundResourceID) {
        this.mConfirmBackgroundResourceID = confirmBackgroundResourceID;
        this.mConfirmBackgroundDrawable = null;
        this.mIsUseCustomBtnBackgrounds = true;
    }

    public void setConfirmButtonBackground(Drawable confirmBackgroundDrawable) {
        this.mConfirmBackgroundDrawable = confirmBackgroundDrawable;
        this.mConfirmBackgroundResourceID = -1;
        this.mIsUseCustomBtnBackgrounds = true;
    }

    /**
     * Clears both sources for both buttons but still sets the flag, so the cleared values take
     * effect.
     */
    public void setConfirmCancelNoBackgrounds() {
        this.mCancelBackgroundResourceID = -1;
        this.mCancelBackgroundDrawable = null;
        this.mConfirmBackgroundResourceID = -1;
        this.mConfirmBackgroundDrawable = null;
        this.mIsUseCustomBtnBackgrounds = true;
    }

    public void setOnClickCancelAction(android.view.View.OnClickListener cancelAction) {
        this.mOnClickCancelActionListener = cancelAction;
    }

    public void setOnClickConfirmAction(android.view.View.OnClickListener confirmAction) {
        this.mOnClickConfirmActionListener = confirmAction;
    }

    public YPLBannerLayoutParams setTopVerticalPosition(int topPixel) {
        this.mMarginTopPixels = topPixel;
        return this;
    }

    public static final class ExtraData {
        public static final String BANNER_POSITION = "BANNER_POSITION";
        public static final String SERP_POSITION = "SERP_POSITION";
    }

    /**
     * Callbacks that decide whether a banner may be announced and supply layout params from the
     * banner's extras bundle.
     */
    public interface PresentationListener {
        boolean isAbleToAnnouncements(BannerDescription bannerDescription);

        YPLBannerLayoutParams onPreStartPresentation(Bundle bannerExtras);
    }
}
