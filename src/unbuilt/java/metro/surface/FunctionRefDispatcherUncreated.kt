// The cases of metro.surface.FunctionRefDispatcher that nothing in the program creates (no
// FunctionRefDispatcher(..., caseIndex) names them; the billboard's ad 4, the surface conversions
// 18, 23, 25 and the fall-through, the station id 19/24, the ad opener 22, the activity's UI
// runnable 5, a selection's infos 6, the over-top banner's routing result 14, the long-tap/quick
// picks 20, 21, the lifecycle binder 3, attachable view's error 9, variables' slot list 10,
// surface event dispatcher 16 and the scheme presenter's tap chain 15, which the
// presenter subscribes, are in the build): Room's observer table (0) and androidx.window's
// display metrics (11-13), served libraries' code. R8 merged their bodies into the class; this
// stays out of the build (README, "Files out of the build").
package metro.surface

import ad.AdPlacemarkModel
import advert.AuditPixelData
import advert.BannerSearchManager
import advert.MapKitAd
import advert.MapKitAdClientInfo
import advert.MapKitAdMetricsInfo
import advert.PictureId
import advert.SchemeStepFunction
import android.content.Context
import android.hardware.display.DisplayManager
import android.os.RemoteException
import android.util.DisplayMetrics
import android.view.WindowManager
import androidx.lifecycle.p_2
import app.ad.screen.DispatchTask
import app.error.wrap.ArrayValue
import app.error.wrap.BooleanValue
import app.error.wrap.ColorValue
import app.error.wrap.DictValue
import app.error.wrap.IntegerValue
import app.error.wrap.NumberValue
import app.error.wrap.PropertyValue
import app.error.wrap.StringValue
import app.error.wrap.UrlValue
import app.external.StateMapper
import app.gesture.LongTap
import app.gesture.ScreenPointSource
import app.gesture.SurfaceEvent
import app.gesture.Tap
import app.log.Logger2
import app.map.TapSource
import app.metro.scheme.SurfaceConverter
import app.metro.scheme2.ServiceStationId
import app.metro.scheme2.SurfaceStation
import app.metro.scheme2.SurfaceTransfer
import app.metro.scheme2.SurfaceUserPayload
import app.metro.scheme2.UnknownSurfaceObject
import app.parcel.creators2.DefaultScheduler
import app.parcel.states.Selection
import app.proto.SystemInitializer
import app.routing.RoutingResult2
import app.scheme.stationselection.ServiceStationAction
import app.scheme.stationselection.StationsInfoProvider
import app.scheme4.EventDispatcher
import app.scheme5.NailedSurfaceAccessor
import app.scheme5.NailedSurfaceObjectProperty
import app.scheme5.PayloadSurfaceAccessor
import app.scheme5.SchemeFunctionAdapter
import app.scheme5.SchemeFunctionDispatcher
import app.scheme5.SchemeNavigatorDelegate
import app.scheme5.SchemePresenter
import app.scheme5.SurfaceHolderAccessor
import app.util.CommonUtils
import route.ad.overtop.OverTopBannerPresenter
import route.ad.overtop.RxFunctionAdapter
import billboard.AdCampaignId
import billboard.BillboardInfo
import builders.ArrayBuilder
import collections.CollectionUtils
import collections.CollectionUtils2
import collections.EmptyValues
import collections.MapUtils
import com.yandex.advertkit.advert.BillboardDisclaimer
import com.yandex.advertkit.advert.BillboardObjectMetadata
import com.yandex.mapkit.GeoObject
import com.yandex.metrokit.scheme_window.surface.SurfaceObject
import com.yandex.metrokit.scheme_window.surface.SurfaceObjectSchemeMetadataImpl
import com.yandex.metrokit.scheme_window.surface.SurfaceObjectTransferMetadata
import completables.CompletableChain
import completables.LazyAction
import draberix.AttachableView
import failures.Failure
import host.BackPressHandler
import interaction.TapType
import java.util.LinkedHashMap
import java.util.concurrent.locks.ReentrantLock
import lists.listOfItems
import mappers.ValueMapper
import optional.Absent
import reactive.RxSource
import results.ResultKt
import singles.MaybeSource
import singles.ObservableWrapper
import singles.SingleSource
import singles.ZipSource
import slots.SlotItem
import slots.SlotListAdapter
import sources.SessionSource
import ui.lifecycle.LifecycleBinder
import kotlin.Pair

internal fun uncreatedRef(receiver: Any?, caseIndex: Int, input: Any?): Any? {
        val unit: Unit = Unit
        when (caseIndex) {
            0 -> {
                val set: Set<Int> = input as Set<Int>
                return unit.also {
                    val observerTable = receiver as ObserverTable
                    val lock: ReentrantLock = observerTable.lock
                    lock.lock()
                    // The observer map is copied to a list while the lock is held, and the lock is
                    // released before any callback runs. Callbacks therefore never execute under
                    // the lock, and observers added or removed during the loop do not affect this
                    // pass.
                    val entries: List<TableObserverEntry> = try {
                        CollectionUtils.toList(observerTable.observers.values)
                    } finally {
                        lock.unlock()
                    }
                    for (entry in entries) {
                        // Collect the names of the observed tables that were invalidated
                        val matchingNames: Collection<String>
                        val tableIds = entry.tableIds
                        val length = tableIds.size
                        if (length == 0) {
                            matchingNames = EmptyValues.empty
                        } else if (length != 1) {
                            val builder = ArrayBuilder()
                            var index = 0
                            // tableIds and tableNames are walked in step, so the name at a given
                            // position belongs to the id at the same position. Both arrays must
                            // keep the same order and length. For ids [3, 7, 9] with 7 and 9
                            // invalidated, the result holds the second and third names.
                            for (tableId in tableIds) {
                                val i1 = index + 1
                                if (set.contains(tableId)) {
                                    builder.add(entry.tableNames[index])
                                }
                                index = i1
                            }
                            matchingNames = ViewUtils.build(builder)
                        } else {
                            // With a single observed table, the precomputed allNames is reused
                            // instead of building a new collection. An entry with no tables never
                            // matches.
                            matchingNames = if (set.contains(tableIds[0])) entry.allNames else EmptyValues.empty
                        }
                        if (matchingNames.isNotEmpty()) {
                            val TObserverEntryHolder = entry.holder
                            val s = TObserverEntryHolder.c as ServiceSession
                            // A closed session gets no notification, and the loop moves on to the
                            // next entry.
                            if (s.closed.get()) {
                                continue
                            }
                            // A RemoteException from one callback is caught here, so the remaining
                            // entries are still notified.
                            try {
                                val g = s.callback
                                // A session without a callback is skipped without error.
                                if (g != null) {
                                    val f1 = s.callbackId
                                    g.onInvalidated(matchingNames.toTypedArray(), f1)
                                }
                            } catch (e2: RemoteException) {
                            }
                        }
                    }
                }
            }
            11 -> {
                val context: Context = input as Context
                (receiver as SystemInitializer)
                val wm = context.getSystemService("window") as WindowManager
                val currentWindowMetrics = wm.currentWindowMetrics
                val tempBounds = currentWindowMetrics.bounds
                return DisplayMetrics().also {
                    // Width and height come from the current window bounds, not from the full
                    // physical display.
                    it.widthPixels = tempBounds.width()
                    it.heightPixels = tempBounds.height()
                    it.density = currentWindowMetrics.density
                }
            }
            12 -> {
                val context2: Context = input as Context
                (receiver as SystemInitializer)
                val wm = context2.getSystemService("window") as WindowManager
                val currentWindowMetrics2 = wm.currentWindowMetrics
                val tempBounds2 = currentWindowMetrics2.bounds
                return DisplayMetrics().also {
                    it.widthPixels = tempBounds2.width()
                    it.heightPixels = tempBounds2.height()
                    // Density is derived from the configuration here as densityDpi /
                    // DENSITY_DEFAULT (160), so 480 dpi gives 3.0. Case 11 reads the density from
                    // the window metrics instead.
                    it.density = context2.resources.configuration.densityDpi.toFloat() / DisplayMetrics.DENSITY_DEFAULT.toFloat()
                }
            }
            13 -> {
                val context3: Context = input as Context
                (receiver as SystemInitializer)
                // Display id 0 is the default display. getMetrics fills the passed DisplayMetrics
                // in place.
                val display = (context3.getSystemService("display") as DisplayManager).getDisplay(0)
                return DisplayMetrics().also {
                    display.getMetrics(it)
                }
            }
            else -> throw IllegalArgumentException("No case $caseIndex")
        }
}
