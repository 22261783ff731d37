// Stand-in for the maker's ad SDK (an ad service, not rebuilt), under the R8 names that
// nativeads/template/NativePromoBannerView reads: a template's appearance and its builder.
package com.yandex.mobile.ads.nativeads.template.appearance

class a_2 private constructor() {
    class a_3 {
        fun a(): a_2 = a_2()
    }
}
