/*
 * Registers a custom Glide loader so that SchemeImage models can be loaded as an InputStream, and
 * then adds the route-item loaders to the same registry. The loader is built from a component
 * taken from the application's dependency graph. Glide runs this once, when it builds its
 * registry.
 */
package ru.yandex.metro.utils.android.glide

import android.content.Context
import com.bumptech.glide.Glide as b_2
import com.bumptech.glide.Registry as m_2
import app.metro.scheme2.SchemeImage
import com.bumptech.glide.module.AppGlideModule as CloseableHelper
import ru.yandex.metro.app.MetroApplication
import app.scheme2.PreferredSchemeComponentProvider
import ui.ViewDelegate
import java.io.InputStream

class AppGlideModule : CloseableHelper() {

    override fun registerComponents(context: Context, glide: b_2, registry: m_2) {
        // Reads the application component statically, so that component must be set before Glide
        // first builds its registry.
        val applicationComponent = MetroApplication.component
        val graph = applicationComponent.dependencyInjector
        val resources = graph.resourcesProvider.get()
        val preferredSchemeComponentProvider: PreferredSchemeComponentProvider = graph.preferredSchemeComponentProviderProvider.get()
        // append puts this loader after Glide's built-in loaders for the same model and data pair.
        registry.append(SchemeImage::class.java, InputStream::class.java, ViewDelegate(preferredSchemeComponentProvider))
        registerRouteItemLoaders(registry)
    }

}
