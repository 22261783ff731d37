package com.yandex.promolib.view;

import android.app.Activity;

import com.yandex.promolib.YPLBannerView;
import com.yandex.promolib.campaign.Banner;

import java.lang.ref.WeakReference;

/**
 * Фабрика общих двигателей баннеров. Создает необходимые двигатели баннеров из базовых классов YPLBannerView.
 * Нельзя создавать экземпляры данного класса
 */
public class YPLBanners {

    /**
     * Создает необходимый баннер.
     * 
     * @param banner
     *            экземпляр актуального на данный момент баннера
     * @param bannerActivity
     *            ссылка на активити, в которой показывается баннер
     * @param currLanguage
     *            текущий язык
     * @param announcer
     *            оповещение об изменении состояния баннера
     */
    public static YPLBannerView createBannerView(Banner banner, WeakReference<Activity> bannerActivity,
            String currLanguage, YPLBannerView.OnAnnouncement announcer) {
        YPLBannerView resBanner = null;
        // Interstitial is checked before image, so a banner reporting both types gets the
        // interstitial view. Any other banner falls back to the plain YPLBannerView.
        if (banner.isInterstitialType()) {
            resBanner = new YPLInterstitialView(banner, bannerActivity, currLanguage, announcer);
        } else if (banner.isImageType()) {
            resBanner = new YPLImageView(banner, bannerActivity, currLanguage, announcer);
        } else {
            resBanner = new YPLBannerView(banner, bannerActivity, currLanguage, announcer);
        }
        return resBanner;
    }

    /**
     * The private constructor keeps this a static factory with no instances.
     */
    private YPLBanners() {
    }
}
