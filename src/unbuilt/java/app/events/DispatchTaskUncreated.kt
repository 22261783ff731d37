// Cases 9 and the fall-through of app.events.DispatchTask's sign-in part (the social authenticators'
// native sign-in and binding web view intents): nothing in the program makes them, and they read the
// sign-in library's R8 classes that no file holds (the authenticators h_2/j_2, the web cases A_2,
// common.core.a_2.d, WebViewActivity). They rejoin the class with those (README, "Files out of the build").
package app.events

import android.app.ActivityManager
import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.os.Bundle
import android.util.Base64
import android.util.Log
import androidx.concurrent.futures.CallbackToFutureAdapter
import async.Dispatchable
import async.MigrationAction
import builders.EventRecordBuilder
import mapkit.CancelHandle
import cancellation.CancellationHelper
import collections.CollectionUtils
import collections.CollectionUtils2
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
import com.yandex.passport.internal.ui.webview.WebViewActivity
import completion.CompletionEmitter
import scheme.listeners.ListenerDisposable
import emitters.SearchCallback
import encoding.PayloadEncoding
import executors.TaskExecutor
import app.parcel.GeoObject2
import guard.Executable
import io.appmetrica.analytics.coreapi.internal.backport.FunctionWithThrowable
import io.appmetrica.analytics.screenshot.impl.a0_2
import io.appmetrica.analytics.screenshot.impl.d0_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import metrics.DroppedEvent
import metrics.GlobalStats
import metrics.MessageType
import metrics.MetricsReport
import metrics.MetricsWindow
import metrics.SourceMetrics
import metrics.StorageUsage
import metrodata.RecentRoute
import metrodata.SchemeUsage
import metrodata.StationRef
import scheme.storage.MigrationListener
import migration.MigrationService
import persistence.CursorConsumer
import persistence.CursorHandler
import persistence.PersistedEvent
import persistence.StorageConfig
import persistence.TimeWindowReader
import advert.BannerSearchManager
import advert.BitmapListenerAdapter
import advert.PictureId
import priorities.PriorityCodes
import reports.MetricsReportBuilder
import app.driving.summary.DrivingRouterHolder
import app.driving.summary.DrivingSummaryListenerImpl
import routing.RideInfoListener
import routing.TaxiRouterHolder
import runnables.CallbackRunnable
import scheduling.EventScheduler
import sessions.MasterSession
import transport.BackendContext
import transport.EventRecord
import transport.PayloadData
import util.Helpers
import java.util.ArrayList
import java.util.Arrays
import java.util.Collections
import java.util.HashMap

internal fun DispatchTask.uncreatedIntent(o1: Any?): Any? {
        val b_1 = o1 as Context

        if (caseId == 9) {
            WebViewActivity.o
            val authenticator = primary as com.yandex.passport.internal.ui.social.authenticators.h_2
            val b2 = authenticator.c.e.b
            val theme = authenticator.c.f
            val webCase = com.yandex.passport.internal.ui.webview.webcases.A_2.NATIVE_SOCIAL_AUTH
            val socialConfiguration = authenticator.d
            val socialToken = payload as String
            val clientId = extra as String
            val bundle = Bundle()
            bundle.putParcelable("social-provider", socialConfiguration)
            bundle.putString("social-token", socialToken)
            bundle.putString("application-client-id", clientId)
            // Native social sign-in: the bundle carries the provider, the social token and the
            // client id.
            return com.yandex.passport.common.core.a_2.d(b2, b_1, theme, webCase, bundle)
        }
        else {
            WebViewActivity.o
            val authenticator = primary as com.yandex.passport.internal.ui.social.authenticators.j_2
            val b2 = authenticator.c.e.b
            val theme = authenticator.c.f
            val webCase = com.yandex.passport.internal.ui.webview.webcases.A_2.BIND_SOCIAL_NATIVE
            val socialConfiguration = authenticator.d
            val socialToken = payload as String
            val applicationId = extra as String
            val masterToken = authenticator.n
            val bundle = Bundle()
            bundle.putParcelable("social-provider", socialConfiguration)
            bundle.putString("social-token", socialToken)
            bundle.putString("application-id", applicationId)
            // The binding case also passes the master token, which the sign-in case does not.
            bundle.putString("master-token", masterToken.d())
            return com.yandex.passport.common.core.a_2.d(b2, b_1, theme, webCase, bundle)
        }
}
