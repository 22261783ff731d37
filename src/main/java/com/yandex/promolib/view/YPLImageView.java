/*
 * Builds an image-only banner laid over the current activity's content. buildBannerAreaView
 * inflates the ypl_banner_image layout and keeps its banner area in mBannerAreaView.
 * configureViewsByType reads that area, so it relies on buildBannerAreaView having run first; it
 * wires the close button and image clicks and, unless the view is custom, positions the area on
 * screen.
 */
package com.yandex.promolib.view;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.yandex.promolib.R;
import com.yandex.promolib.YPLBannerView;
import com.yandex.promolib.campaign.Banner;

import java.lang.ref.WeakReference;

/**
 * Банер изображения (без текста).
 */
public class YPLImageView extends YPLBannerView {
    public YPLImageView(final Banner banner, final WeakReference<Activity> bannerActivity, String currLanguage, OnAnnouncement announcer) {
        super(banner, bannerActivity, currLanguage, announcer);
    }

    @Override
    protected void buildBannerAreaView(Activity currActivity) {
        // inflate создаем из нашего layout 'ypl_banner_image'
        final View bannerView = LayoutInflater.from(currActivity).inflate(R.layout.ypl_banner_image, null);
        // Both axes use FILL_PARENT, so the inflated root covers the whole activity; the banner
        // area inside it is positioned separately.
        currActivity.addContentView(bannerView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));
        mBannerAreaView = bannerView.findViewById(R.id.ypl_banner_image);
    }

    @Override
    protected void configureViewsByType() {
        // With no loaded bitmap nothing is wired, so the close button keeps its layout visibility
        // and the image takes no clicks.
        if (mBannerBitmap.get() != null) {
            final View closeView = mBannerAreaView.findViewById(R.id.ypl_banner_image_close);
            closeView.setVisibility(View.VISIBLE);
            closeView.setOnClickListener(mReactionCloseOnClickListener);
            mLogoView = (ImageView) mBannerAreaView.findViewById(R.id.ypl_banner_image_content);
            if (mLogoView != null) {
                mLogoView.setOnClickListener(mReactionOnClickListener);
                mLogoView.setClickable(true);
            }
            if (!isCustomView()) {
                configureImageTypeLayoutParams();
            }
        }
    }

    private void configureImageTypeLayoutParams() {
        // Only RelativeLayout parameters are repositioned; under any other parent type the area
        // keeps its layout position.
        if (mBannerAreaView.getLayoutParams() instanceof RelativeLayout.LayoutParams) {
            RelativeLayout.LayoutParams rparams = (RelativeLayout.LayoutParams) mBannerAreaView.getLayoutParams();
            // разместить баннер на экране ...
            configurePosition(mBanner, rparams);
            // Setting the edited parameters back makes the view lay out again with the new
            // position.
            mBannerAreaView.setLayoutParams(rparams);
        }
    }
}
