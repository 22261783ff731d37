/*
 * Starts a map or scheme request when an RxJava source is subscribed and ties the request to the
 * emitter. The Completable path builds legacy migration data from stored scheme usage and starts a
 * migration whose listener holds the emitter. The Maybe path picks by caseId: 8 asks the taxi
 * router for ride info, 7 asks the driving router for a routes summary, and any other value
 * downloads a picture bitmap. Each path wraps its session in RxJava's CancellableDisposable and
 * sets it on the emitter, so disposing the subscription calls that wrapper's cancel.
 */
package app.events

import android.graphics.Bitmap
import io.reactivex.MaybeOnSubscribe
import io.reactivex.CompletableOnSubscribe
import io.reactivex.internal.disposables.CancellableDisposable as CancelHandle
import com.yandex.mapkit.RequestPoint
import com.yandex.mapkit.RequestPointType
import com.yandex.mapkit.directions.driving.DrivingSummarySession
import com.yandex.mapkit.geometry.Point
import com.yandex.mapkit.search.BitmapDownloader
import com.yandex.mapkit.search.BitmapSession
import com.yandex.mapkit.transport.taxi.RideInfoSession
import com.yandex.metrokit.scheme.migration.LegacyLastRoutingRequest
import com.yandex.metrokit.scheme.migration.LegacyStationId
import com.yandex.metrokit.scheme.migration.SchemeUsageMigrationData
import com.yandex.metrokit.scheme.migration.SchemeUsageMigrationSession
import com.yandex.metrokit.scheme_manager.Scheme
import io.reactivex.CompletableEmitter
import scheme.listeners.ListenerDisposable
import io.reactivex.MaybeEmitter
import app.parcel.GeoObject2
import metrodata.RecentRoute
import metrodata.SchemeUsage
import metrodata.StationRef
import scheme.storage.MigrationListener
import app.legacy.SchemeLegacyDataUsageMigration as MigrationService
import advert.BannerSearchManager
import advert.BitmapListenerAdapter
import advert.PictureId
import app.driving.summary.DrivingRouterHolder
import app.driving.summary.DrivingSummaryListenerImpl
import routing.RideInfoListener
import routing.TaxiRouterHolder
import mapkit.CancelHandle as MasterSession
import java.util.ArrayList

/**
 * One object serves several callback interfaces (here RxJava's Completable and Maybe sources: the
 * scheme usage migration, the driving and taxi requests and the banner picture; the libraries'
 * parts R8 merged in stand in DispatchTaskMerged.kt, the sign-in intents in DispatchTaskUncreated.kt,
 * out of the build). caseId picks the branch inside each method and
 * fixes how primary, payload and extra are cast. A value cast to the wrong type throws
 * ClassCastException.
 */
class DispatchTask : MaybeOnSubscribe<Any>, CompletableOnSubscribe {

    // The meaning of the three captured values depends on caseId
    val primary: Any?
    val payload: Any?
    val extra: Any?
    val caseId: Int

    /**
     * Nothing is checked here; a caseId that does not match the three values shows up only when a
     * subscribe method runs.
     */
    constructor(primary: Any?, payload: Any?, extra: Any?, caseId: Int) {
        this.primary = primary
        this.payload = payload
        this.extra = extra
        this.caseId = caseId
    }

    /**
     * Ignores caseId: primary must be a Scheme and extra the SchemeUsage to migrate.
     */
    override fun subscribe(g: CompletableEmitter) {
        payload as MigrationService
        val data = extra as SchemeUsage
        // Only the most recent route is migrated; with no routes the last routing request is null.
        val mySchemeLast = data.routes.lastOrNull() as RecentRoute?
        val lastROuting = if (mySchemeLast != null) {
            val myStationA = mySchemeLast.from
            val moetIdA = LegacyStationId(myStationA.id.toString())
            val myStationB = mySchemeLast.to
            val moetIdB = LegacyStationId(myStationB.id.toString())
            LegacyLastRoutingRequest(moetIdA, moetIdB)
        } else null
        val data_final = data.primaryStations as Iterable<StationRef>
        // Capacity is the collection's size when the iterable is a Collection, else 10; e.g. a
        // list of 3 stations gives 3. Station ids go over as their string form.
        val mietroStationsVisited = ArrayList<LegacyStationId>((data_final as? Collection<*>)?.size ?: 10)
        for (station in data_final) {
            mietroStationsVisited.add(LegacyStationId(station.id.toString()))
        }
        val transportStations = data.secondaryStations as Iterable<StationRef>
        val transportVisited = ArrayList<LegacyStationId>((transportStations as? Collection<*>)?.size ?: 10)
        for (station in transportStations) {
            transportVisited.add(LegacyStationId(station.id.toString()))
        }

        // Arguments in order: last route or null, primary station visits, then secondary station
        // visits.
        val migrationData = SchemeUsageMigrationData(lastROuting, mietroStationsVisited, transportVisited)
        val session = primary as Scheme
        val migration: SchemeUsageMigrationSession = session.makeMigration(migrationData)
        val e2 = MigrationListener(g)
        // The listener is attached before start(), so it is in place when the migration begins.
        migration.addListener(e2)
        migration.start()
        // Disposing the Completable reaches this wrapper of the migration and its listener.
        val a = ListenerDisposable(migration, 17, e2)
        g.setDisposable(CancelHandle(a))
    }

    /**
     * Any caseId other than 7 and 8 takes the bitmap branch, so an unexpected id fails there with
     * a cast error.
     */
    @Suppress("UNCHECKED_CAST")
    override fun subscribe(e_: MaybeEmitter<Any>) {
        val extra = extra
        if (caseId == 8) {
            // taxi ride info between two points
            val nn = primary as TaxiRouterHolder
            val taxiManager = nn.taxiManager
            // payload is the origin and extra the destination; each becomes a Point from its lat
            // and lon.
            val db_1 = payload as GeoObject2
            val tv = db_1.lat
            val db_2 = db_1.lon
            val db_en_1 = Point(tv, db_2)
            val tv2 = extra as GeoObject2
            val db_3 = tv2.lat
            val db_4 = tv2.lon
            val db_en_2 = Point(db_3, db_4)
            // Only RideInfoListener holds the emitter here, so the ride result reaches the Maybe
            // through it.
            val session: RideInfoSession = taxiManager.requestRideInfo(db_en_1, db_en_2, RideInfoListener(db_1, tv2, e_))
            val b2 = MasterSession(2, session)
            e_.setDisposable(CancelHandle(b2))
        }
        else if (caseId == 7) {
            // driving routes summary between two points
            val a = DrivingSummaryListenerImpl(e_)
            val d = payload as GeoObject2
            val drivingRouterHolder = primary as DrivingRouterHolder
            val geoPointD_t = d.lat
            val geoPointD_y = d.lon
            val geoPointD_point = Point(geoPointD_t, geoPointD_y)
            val firstRequestPointType = RequestPointType.WAYPOINT
            // Both ends are plain WAYPOINT points with the three optional arguments left null.
            val requestPointD = RequestPoint(geoPointD_point, firstRequestPointType, null, null, null)

            val e = extra as GeoObject2
            val geoPointL_t = e.lat
            val geoPointL_y = e.lon
            val geoPointL_point = Point(geoPointL_t, geoPointL_y)
            val secRequestPointType = firstRequestPointType
            val requestPointL = RequestPoint(geoPointL_point, secRequestPointType, null, null, null)

            val dr = requestPointD
            val dr2 = requestPointL
            // List order sets direction: payload's point starts and extra's ends, e.g. payload A
            // and extra B ask for a route from A to B.
            val requestPoints = arrayOf(dr, dr2).asList() as List<RequestPoint>
            val drivingOptions = drivingRouterHolder.drivingOptions
            val drVehicleOptions = drivingRouterHolder.vehicleOptions
            val session: DrivingSummarySession = drivingRouterHolder.drivingRouter.requestRoutesSummary(requestPoints, drivingOptions, drVehicleOptions, a)
            val b2_from_mineral = MasterSession(1, session)
            e_.setDisposable(CancelHandle(b2_from_mineral))
        }
        else {
            // picture bitmap at the screen density
            val session_res = BitmapListenerAdapter(e_ as MaybeEmitter<Bitmap>)
            val id = (payload as PictureId).value
            // Requests the picture at the display density, e.g. 2.0 on a 320 dpi screen.
            val density = (extra as BannerSearchManager).displayMetrics.density
            val session: BitmapSession = (primary as BitmapDownloader).requestBitmap(id, density, session_res)
            val b2_from_mineral = MasterSession(3, session)
            e_.setDisposable(CancelHandle(b2_from_mineral))
        }
    }
}
