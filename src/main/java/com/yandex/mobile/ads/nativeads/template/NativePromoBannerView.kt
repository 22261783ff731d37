package com.yandex.mobile.ads.nativeads.template

import android.content.Context
import android.util.AttributeSet
import com.yandex.mobile.ads.impl.au
import com.yandex.mobile.ads.impl.du
import com.yandex.mobile.ads.impl.hm2
import com.yandex.mobile.ads.impl.p61
import com.yandex.mobile.ads.impl.qk2
import com.yandex.mobile.ads.impl.rk2
import com.yandex.mobile.ads.impl.rm2
import com.yandex.mobile.ads.nativeads.NativeAd
import com.yandex.mobile.ads.nativeads.template.appearance.a_2

/**
 * Predefined template for NativePromoBanner.
 */
class NativePromoBannerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : au(
    context,
    attrs,
    defStyleAttr,
    a_2.a_3()
        .a(),
    rm2.a,
    rk2.a,
) {

    private val adValidator = qk2()

    private val bannerTypeMapper = hm2()

    /**
     * NativePromoBanner display type.
     */
    enum class PromoBannerType {
        CLOSABLE, NON_CLOSABLE
    }

    /**
     * Set [NativeAd] object received from [NativeAdLoader.loadAd].
     *
     * @param nativeAd NativeAd object received from [NativeAdLoader.loadAd].
     */
    fun setAd(nativeAd: NativeAd) {
        // Only ads that are p61 instances are accepted. Any other NativeAd implementation fails
        // here with IllegalArgumentException before any view state changes.
        if (nativeAd !is p61) {
            throw IllegalArgumentException("You should pass NativeAd received from native ad loader API.")
        }
        // The view is bound to the value returned by the ad's a(), not to the NativeAd object
        // itself.
        a(nativeAd.a())
    }

    /**
     * Sets the promo banner type.
     * @param promoBannerType desired type of allowed banner, could be CLOSABLE or NON_CLOSABLE.
     */
    fun setPromoBannerType(promoBannerType: PromoBannerType) {
        // Maps the public enum to du one-to-one. A new PromoBannerType constant needs a branch
        // here, or this exhaustive when will not compile.
        val bannerType = when (promoBannerType) {
            PromoBannerType.CLOSABLE -> du.CLOSABLE
            PromoBannerType.NON_CLOSABLE -> du.NON_CLOSABLE
        }
        // bannerType has type du, so this resolves to the other overload and does not recurse into
        // this method.
        this.setPromoBannerType(bannerType)
    }
}
