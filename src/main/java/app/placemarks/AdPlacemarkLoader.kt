package app.placemarks

import ads.feed.AdsContext
import ads.feed.AdsItemsHolder
import ads.feed.SchemeAdItemsLoader
import android.content.Context
import android.graphics.Bitmap
import app.ads.scheme.AdPlacemarkItem
import app.ads.scheme.AdsSchemeHolder
import app.dimens.dpToPx
import app.lambdas.AdBitmaps
import app.ad.screen.DispatchTask
import app.map.MapSchemeComponent
import app.network.ConnectivityState
import com.bumptech.glide.Glide
import com.yandex.metrokit.ads.features.SchemeAdIcon
import com.yandex.passport.sloth.command.o_2
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import network.NetworkMonitor
import java.util.concurrent.ExecutionException

/**
 * The scheme's ad placemarks with their icons (SchemeAdScreen's loader): for each ads context (one
 * a loaded scheme), the placemark items of its scheme session, their icons fetched once the
 * network is connected. The icon loader holds the application ([o_2.b]) and its network state
 * ([o_2.c], a NetworkMonitor). An item whose large icon cannot be had is left out; one without a
 * small icon shows from zoom 4 only (ZoomBitmapMapper). [metricsLogging] is the ad metrics that
 * its maker hands in: each placemark map, once handed on, is logged as shown through it unless
 * its placemarks are the last map's (DispatchTask 22; where 22 is made is not in the project, so
 * here is a guess).
 */
class AdPlacemarkLoader internal constructor(
    val iconLoader: o_2,
    internal val placemarkSessionProvider: AdsItemsHolder,
    val metricsLogging: MapSchemeComponent,
) {
    /** Each scheme's placemarks with their icons, on the main thread. */
    val placemarks: Observable<Map<AdPlacemarkItem, AdBitmaps>> =
        placemarkSessionProvider.adsManagerProvider.items.switchMap { context ->
            val ads = context as AdsContext
            val items = SchemeAdItemsLoader(AdsSchemeHolder(ads.adsManager.schemeSession, ads.scheme)).values.flatten()
            (iconLoader.c as NetworkMonitor).getNetworkState().filter { it == ConnectivityState.CONNECTED_OR_CONNECTING }
                .take(1)
                .switchMapSingle { Single.fromCallable { icons(items) }.subscribeOn(Schedulers.io()) }
        }.publish { maps ->
            // Then their show goes to the ad metrics (DispatchTask 22) once their scheme is on the device,
            // once for each map whose placemarks differ from the last one's.
            maps.mergeWith(maps.distinctUntilChanged { last, next -> last.keys == next.keys }
                .switchMapCompletable { icons -> DispatchTask(metricsLogging, 22, icons).call() as Completable })
        }.observeOn(AndroidSchedulers.mainThread())

    internal fun icons(items: List<AdPlacemarkItem>): Map<AdPlacemarkItem, AdBitmaps> = items.mapNotNull { item ->
        val info = item.native.placemarkInfo
        icon(info.iconZoom4)?.let { large -> item to AdBitmaps(large, info.iconZoom2?.let { icon(it) }) }
    }.toMap()

    /** The icon at its size in dp, or null when it cannot be fetched. */
    private fun icon(icon: SchemeAdIcon): Bitmap? = try {
        Glide.with(iconLoader.b as Context).asBitmap().load(icon.url)
            .submit(icon.width.dpToPx().toInt(), icon.height.dpToPx().toInt()).get()
    } catch (e: ExecutionException) {
        null
    }
}
