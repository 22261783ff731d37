/*
 * Builds a full-screen interstitial banner whose layout, view IDs and buttons are found by
 * resource name through ResourcesUtils rather than through generated R constants. The two static
 * helpers resolve the same name once as a view ID and once as a layout. buildBannerAreaView
 * inflates that layout over the activity and finds the banner area in it. configureViewsByType
 * then uses that area to show or hide the close and skip buttons by the banner's flags and to hook
 * clicks on the image.
 */
package com.yandex.promolib.view;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.yandex.promolib.YPLBannerView;
import com.yandex.promolib.campaign.Banner;
import com.yandex.promolib.utils.ResourcesUtils;

import java.lang.ref.WeakReference;

import unnamed.ReactionOnClickListener;

public class YPLInterstitialView extends YPLBannerView {
    private static final String YPL_BANNER_RES_INTERSTITIAL = "ypl_banner_interstitial";
    private static final String YPL_BANNER_RES_CLOSE        = "ypl_banner_int_btn_close";
    private static final String YPL_BANNER_RES_SKIP         = "ypl_banner_int_btn_skip";
    private static final String YPL_BANNER_RES_IMAGE        = "ypl_banner_int_image";

    public YPLInterstitialView(final Banner banner, final WeakReference<Activity> bannerActivity, String currLanguage, OnAnnouncement announcer) {
        super(banner, bannerActivity, currLanguage, announcer);
    }

    static int getInterstitialAreaID(Activity baseActivity) {
        return ResourcesUtils.getId(baseActivity, YPL_BANNER_RES_INTERSTITIAL);
    }

    static int getInterstitialLayoutID(Activity baseActivity) {
        return ResourcesUtils.getLayoutId(baseActivity, YPL_BANNER_RES_INTERSTITIAL);
    }

    /**
     * Inside this class the name refers to this private field, so the image click below uses this
     * listener built around this view.
     */
    private View.OnClickListener mReactionOnClickListener = new ReactionOnClickListener(this);
    @Override
    protected void buildBannerAreaView(Activity currActivity) {
        final int bannerLayoutId = getInterstitialAreaID(currActivity);
        final View bannerView = LayoutInflater.from(currActivity).inflate(getInterstitialLayoutID(currActivity), null);
        currActivity.addContentView(bannerView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));
        // The lookup goes through the activity, so the area is found only after addContentView
        // above has attached the inflated view.
        mBannerAreaView = currActivity.findViewById(bannerLayoutId);
    }

    @Override
    protected void configureViewsByType() {
        final View closeView = ResourcesUtils.getView(mBannerAreaView, YPL_BANNER_RES_CLOSE);
        // INVISIBLE keeps the hidden button's space in the layout instead of collapsing it.
        closeView.setVisibility( (!mBanner.isShowBtnCancelInterstitial()) ? View.INVISIBLE : View.VISIBLE);
        closeView.setOnClickListener(mReactionCloseOnClickListener);
        final View skipView = ResourcesUtils.getView(mBannerAreaView, YPL_BANNER_RES_SKIP);
        skipView.setVisibility( (!mBanner.isShowBtnSkipInterstitial()) ? View.INVISIBLE : View.VISIBLE);
        // Skip and close share one listener, so both buttons react the same way.
        skipView.setOnClickListener(mReactionCloseOnClickListener);
        mLogoView = (ImageView)ResourcesUtils.getView(mBannerAreaView, YPL_BANNER_RES_IMAGE);
        mLogoView.setOnClickListener(mReactionOnClickListener);
    }
}
