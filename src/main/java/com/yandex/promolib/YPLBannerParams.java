package com.yandex.promolib;

import android.graphics.drawable.Drawable;
import android.view.ViewGroup;

/**
 * Options for announcement process.
 * <p/>
 * Allows to customize a position of announcement view and two action buttons ("Yes" - "No").
 * <br/>
 * Usage:
 * <pre>
 *     setTopVerticalPosition(marginTop);
 *     setBottomVerticalPosition(marginBottom);
 *     setConfirmButtonBackground(resourceId);
 * </pre>
 *
 *
 */
public class YPLBannerParams {

    /**
     * Listener for banner params
     */
    @SuppressWarnings("InterfaceNeverImplemented")
    public interface PresentationListener {
        /**
         * @param bannerDescription
         * @return user defined YPL banner params
         */
        YPLBannerParams onPreStartPresentation(BannerDescription bannerDescription);

        /** Whether the banner may be announced first (as in YPLBannerLayoutParams' listener). */
        boolean isAbleToAnnouncements(BannerDescription bannerDescription);
    }

    /**
     * False unless set. Both margins default to 0, and the buttons default to the library's
     * selector drawables.
     */
    private boolean mAutoCloseOnTimeout;

    /**
     * @hide
     */
    int mMarginBottomPixels = 0;
    /**
     * @hide
     */
    int mMarginTopPixels = 0;
    /**
     * @hide
     */
    int mConfirmBackgroundResourceID = R.drawable.announce_confirm_btn_selector;
    /**
     * @hide
     */
    int mCancelBackgroundResourceID = R.drawable.announce_cancel_btn_selector;
    /**
     * @hide
     */
    Drawable mConfirmBackgroundDrawable = null;
    /**
     * @hide
     */
    Drawable mCancelBackgroundDrawable = null;

    /**
     * Null until one of the setNativeView overloads is called. Each call replaces the view and the
     * listener together.
     */
    private ViewGroup mNativeView;
    private NativeBannerListener mNativeBannerListener;

    /**
     * @return android Drawable used as background image for "Cancel" button
     */
    public Drawable getCancelBackgroundDrawable() {
        return mCancelBackgroundDrawable;
    }

    /**
     * @return resource id used as background image for "Cancel" button
     */
    public int getCancelBackgroundResourceID() {
        return mCancelBackgroundResourceID;
    }

    /**
     * @return android Drawable used as background image for "Confirm" button if there is such
     */
    public Drawable getConfirmBackgroundDrawable() {
        return mConfirmBackgroundDrawable;
    }

    /**
     * @return resource id used as background image for "Confirm" button
     */
    public int getConfirmBackgroundResourceID() {
        return mConfirmBackgroundResourceID;
    }

    /**
     * @return margins in pixels used with returned by {@link #getMarginTopPixels()}
     */
    public int getMarginBottomPixels() {
        return mMarginBottomPixels;
    }

    /**
     * @return margins in pixels used with returned by {@link #getMarginBottomPixels()}
     */
    public int getMarginTopPixels() {
        return mMarginTopPixels;
    }

    /**
     * @return NativeBannerListener listener
     */
    public NativeBannerListener getNativeBannerListener() {
        return mNativeBannerListener;
    }

    /**
     * @return native view configured by application to present promo banner
     */
    public ViewGroup getNativeView() {
        return mNativeView;
    }

    /**
     *
     * @return auto close on timeout
     */
    public boolean isAutoCloseOnTimeout() {
        return mAutoCloseOnTimeout;
    }

    /**
     *
     * @param autoClose auto close on timeout
     */
    public void setAutoCloseOnTimeout(boolean autoClose) {
        mAutoCloseOnTimeout = autoClose;
    }

    /**
     * Defines position of banner relative to bottom edge of screen.
     *
     * @param marginBottomPixels size of margin in pixels
     * @return updated instance of this class
     */
    public YPLBannerParams setBottomVerticalPosition(final int marginBottomPixels) {
        // Returns this so that calls can be chained, unlike the button setters, which return void.
        mMarginBottomPixels = marginBottomPixels;
        return this;
    }

    /**
     * Sets resource id for background image for "Cancel" button
     * @param backgroundResourceId resource id of drawable
     */
    public void setCancelButtonBackground(final int backgroundResourceId) {
        // For each button, the resource id and the drawable are exclusive. Setting the id clears
        // the drawable.
        mCancelBackgroundResourceID = backgroundResourceId;
        mCancelBackgroundDrawable = null;
    }

    /**
     * Sets android Drawable for background image for "Cancel" button
     * @param drawable instance of Drawable
     */
    public void setCancelButtonBackground(final Drawable drawable) {
        // Setting the drawable marks the resource id as -1, meaning no resource.
        mCancelBackgroundDrawable = drawable;
        mCancelBackgroundResourceID = -1;
    }

    /**
     * Sets resource id for background image for "Confirm" button
     * @param backgroundResourceId if of drawable resource
     */
    public void setConfirmButtonBackground(final int backgroundResourceId) {
        // Setting the id clears the drawable, as with the Cancel button.
        mConfirmBackgroundResourceID = backgroundResourceId;
        mConfirmBackgroundDrawable = null;
    }

    /**
     * Sets background image for "Confirm" button
     * @param drawable
     */
    public void setConfirmButtonBackground(final Drawable drawable) {
        // Setting the drawable marks the resource id as -1.
        mConfirmBackgroundDrawable = drawable;
        mConfirmBackgroundResourceID = -1;
    }

    /**
     * Marks that there should not be "Confirm"/"Cancel" button
     * <p/>
     * Shortcut for:
     * <code>
     * setConfirmButtonBackground(-1);
     * setCancelButtonBackground(-1);
     * </code>
     */
    public void setConfirmCancelNoBackgrounds() {
        // A resource id of -1 together with a null drawable is the state meaning no background for
        // either button.
        mConfirmBackgroundResourceID = -1;
        mConfirmBackgroundDrawable = null;
        mCancelBackgroundResourceID = -1;
        mCancelBackgroundDrawable = null;
    }

    /**
     * Sets a user defined layout to present the banner.
     * @param bannerImageWrapper {@link NativeImageLayout}
     * @param nativeBannerListener NativeBannerListener listener interface
     */
    public void setNativeView(NativeImageLayout bannerImageWrapper, NativeBannerListener nativeBannerListener) {
        // The two overloads accept only the two native layout types, both of which are stored as a
        // ViewGroup.
        mNativeView = bannerImageWrapper;
        mNativeBannerListener = nativeBannerListener;
    }

    /**
     * Sets a user defined layout to present the banner.
     * @param bannerTextWrapper {@link NativeTextLayout}
     * @param nativeBannerListener NativeBannerListener listener interface
     */
    public void setNativeView(NativeTextLayout bannerTextWrapper, NativeBannerListener nativeBannerListener) {
        mNativeView = bannerTextWrapper;
        mNativeBannerListener = nativeBannerListener;
    }

    /**
     * Defines position of banner relative to top edge of screen.
     * <p/>
     *
     * @param marginTopPixels size of margin in pixels
     * @return updated instance of this class
     */
    public YPLBannerParams setTopVerticalPosition(final int marginTopPixels) {
        // Returns this so that calls can be chained.
        mMarginTopPixels = marginTopPixels;
        return this;
    }
}
