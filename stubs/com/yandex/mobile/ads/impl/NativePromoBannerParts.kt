// Stand-in for the maker's ad SDK (an ad service, not rebuilt), under the R8 names that
// nativeads/template/NativePromoBannerView reads: the template view's base `au` (it keeps the ad
// and banner type it is given; no ad loads or shows), the banner type `du`, the native ad `p61`,
// and the validator, mapper and styles that the view hands on.
package com.yandex.mobile.ads.impl

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.yandex.mobile.ads.nativeads.NativeAd
import com.yandex.mobile.ads.nativeads.template.appearance.a_2

open class au(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int,
    appearance: a_2,
    style: rm2,
    sizes: rk2,
) : FrameLayout(context, attrs, defStyleAttr) {
    private var ad: Any? = null
    private var bannerType: du? = null

    fun a(ad: Any?) {
        this.ad = ad
    }

    fun setPromoBannerType(type: du) {
        bannerType = type
    }
}

enum class du { CLOSABLE, NON_CLOSABLE }

interface p61 : NativeAd {
    fun a(): Any?
}

class qk2

class hm2

class rm2 private constructor() {
    companion object {
        @JvmField val a = rm2()
    }
}

class rk2 private constructor() {
    companion object {
        @JvmField val a = rk2()
    }
}
