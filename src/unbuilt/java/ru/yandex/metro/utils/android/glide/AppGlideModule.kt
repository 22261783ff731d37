package ru.yandex.metro.utils.android.glide

import android.content.Context
import android.net.Uri
import com.bumptech.glide.b_2
import com.yandex.passport.common.core.a_2
import com.yandex.passport.sloth.ui.dependencies.m_2
import app.metro.scheme2.SchemeImage
import injection.Injector
import app.network.mapper.ApiResultAdapter
import module.CloseableHelper
import parcel.RouteItem
import ru.yandex.metro.app.MetroApplication
import app.scheme2.PreferredSchemeComponentProvider
import ui.ViewDelegate
import java.io.InputStream

class AppGlideModule : CloseableHelper() {

    override fun registerComponents(context: Context, glide: b_2, registry: m_2) {
        val applicationComponent = MetroApplication.component
        // This reads the injector graph, so the graph must already be available whenever Glide
        // calls this method.
        val graph = Injector.get().graph
        val resources = graph.resourcesProvider.get()
        val preferredSchemeComponentProvider: PreferredSchemeComponentProvider = graph.preferredSchemeComponentProviderProvider.get()
        registry.c(SchemeImage::class.java, InputStream::class.java, ViewDelegate(preferredSchemeComponentProvider))
        // RouteItem gets two entries: this one yields a Uri, the next one an InputStream.
        // SchemeImage above only yields an InputStream.
        registry.c(RouteItem::class.java, Uri::class.java, a_2(23))
        registry.c(RouteItem::class.java, InputStream::class.java, ApiResultAdapter(24))
    }

}
