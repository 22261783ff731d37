// The rest of AppGlideModule.registerComponents (AppGlideModule.kt, which calls it): the loaders of a
// route item's image (`parcel.RouteItem`, written), made by kind 23 of the merged class that sits in the
// sign-in library's folder (com.yandex.passport.common.core.a_2) and kind 24 of ApiResultAdapter.
package ru.yandex.metro.utils.android.glide

import android.net.Uri
import com.bumptech.glide.Registry as m_2
import com.yandex.passport.common.core.a_2
import app.network.mapper.ApiResultAdapter
import parcel.RouteItem
import java.io.InputStream

internal fun registerRouteItemLoaders(registry: m_2) {
        // RouteItem gets two entries: this one yields a Uri, the next one an InputStream.
        // SchemeImage above only yields an InputStream.
        registry.append(RouteItem::class.java, Uri::class.java, a_2(23))
        registry.append(RouteItem::class.java, InputStream::class.java, ApiResultAdapter(24))
}
