/*
 * Two Glide model loaders for a RouteItem, both working from its imageUri. One hands the Uri on
 * through a fetcher that completes at once. The other delegates to a Uri-to-InputStream loader
 * given at construction, so the bytes come from whatever Glide uses for that address.
 */
package ru.yandex.metro.utils.android.glide

import android.net.Uri
import com.bumptech.glide.Priority
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.data.DataFetcher
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.signature.ObjectKey
import parcel.RouteItem
import java.io.InputStream

/** The loaders that `registerRouteItemLoaders`' factories make (a route item's image by its address). */
internal class RouteItemUriLoader : ModelLoader<RouteItem, Uri> {
    override fun buildLoadData(model: RouteItem, width: Int, height: Int, options: Options): ModelLoader.LoadData<Uri> =
        ModelLoader.LoadData(ObjectKey(model.imageUri), UriFetcher(model.imageUri))

    /**
     * Accepts every item; the Uri is handed on without a check.
     */
    override fun handles(model: RouteItem): Boolean = true
}

/** The item's address handed on as it is. */
private class UriFetcher(private val uri: Uri) : DataFetcher<Uri> {
    /**
     * Delivers synchronously on the calling thread; nothing is held open, so cleanup and cancel
     * have no work.
     */
    override fun loadData(priority: Priority, callback: DataFetcher.DataCallback<in Uri>) = callback.onDataReady(uri)
    override fun cleanup() = Unit
    override fun cancel() = Unit
    override fun getDataClass(): Class<Uri> = Uri::class.java
    /**
     * LOCAL marks the data as not fetched remotely, which Glide's disk cache strategy takes into
     * account.
     */
    override fun getDataSource(): DataSource = DataSource.LOCAL
}

/** The item's image bytes: Glide's own loader of its address. */
internal class RouteItemStreamLoader(private val uriLoader: ModelLoader<Uri, InputStream>) : ModelLoader<RouteItem, InputStream> {
    override fun buildLoadData(model: RouteItem, width: Int, height: Int, options: Options): ModelLoader.LoadData<InputStream>? =
        uriLoader.buildLoadData(model.imageUri, width, height, options)

    /**
     * An item is handled only where the wrapped loader handles its address, and buildLoadData
     * returns whatever that loader returns, null included.
     */
    override fun handles(model: RouteItem): Boolean = uriLoader.handles(model.imageUri)
}
