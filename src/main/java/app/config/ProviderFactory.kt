package app.config

import android.app.Activity
import dagger.internal.InstanceFactory
import javax.inject.Provider
import android.app.Application
import android.content.Context
import android.nfc.NfcAdapter
import android.preference.PreferenceManager
import android.view.accessibility.AccessibilityManager
import androidx.work.WorkManager
import androidx.core.app.NotificationManagerCompat
import androidx.fragment.app.FragmentActivity
import app.accessibility.AccessibilityStateProvider
import ui.lifecycle2.ActivityScope
import app.context.DurationProvider
import app.context2.ContextHolder
import app.info.AppInfoProvider
import app.lifecycle.AppLifecycleObserver
import kf.LocalSource
import identity.UserIdentifierProvider
import network.NetworkMonitor
import permissions.PermissionRequestFragment
import permissions.PermissionRequester
import com.yandex.passport.internal.G_2
import com.yandex.passport.internal.helper.LocaleHelper
import com.yandex.passport.internal.properties.PassportProperties2
import com.yandex.passport.sloth.command.performers.SlothParamsPerformer
import com.yandex.passport.sloth.data.SlothParams
import com.yandex.passport.sloth.url.ResourceUrlMappings
import com.yandex.passport.internal.provider.communication.CommunicationModule
import com.yandex.passport.internal.report.AppMetricaReporter
import com.yandex.passport.internal.report.T6_2
import io.appmetrica.analytics.IReporterYandex

/**
 * Builds the dependency chosen by index from holder.get(). Each branch casts that object to the type
 * it needs, so a holder of the wrong type throws ClassCastException on get, not at construction.
 */
class ProviderFactory(
    val holder: InstanceFactory<*>,
    val index: Int,
) : dagger.internal.Provider<Any?> {

    constructor(ignored: Any?, holder: InstanceFactory<*>, index: Int) : this(holder, index)

    /**
     * Kinds 2 to 4 are the sign-in library's own bindings (its locale helper, a sloth command
     * performer and the sloth URL mappings). Most branches build a new object on every call. Any
     * index not listed here, including a negative one, yields AppInfoProvider.
     */
    override fun get(): Any? {
        val holder = this.holder
        when (index) {
            0 -> return NightModeChecker(holder.get() as Context)
            1 -> return UserIdentifierProvider(holder.get() as Context)
            2 -> return LocaleHelper(holder.get() as PassportProperties2)
            3 -> return SlothParamsPerformer(holder.get() as SlothParams)
            4 -> return ResourceUrlMappings(holder.get() as SlothParams)
            5 -> return DurationProvider(holder.get() as Context)
            6 -> return ContextHolder(holder.get() as Context)
            7 -> return LocalSource(holder.get() as Context)
            8 -> return ActivityScope(holder.get() as FragmentActivity)
            9 -> {
                val activity = holder.get() as FragmentActivity
                return activity.supportFragmentManager
            }
            10 -> {
                val activity: Activity = holder.get() as FragmentActivity
                val rxPermissions = PermissionRequester()
                // Reuses the tagged fragment when it is already attached, so repeated calls do not
                // add duplicates.
                var fragment = activity.fragmentManager.findFragmentByTag("RxPermissions") as PermissionRequestFragment?
                if (fragment == null) {
                    fragment = PermissionRequestFragment()
                    val fragmentManager = activity.fragmentManager
                    // commitAllowingStateLoss avoids an exception after the activity state is
                    // saved, but the add may then be lost on restore.
                    fragmentManager.beginTransaction().add(fragment, "RxPermissions").commitAllowingStateLoss()
                    // Runs the add at once, so the next lookup by tag finds this fragment.
                    fragmentManager.executePendingTransactions()
                }
                rxPermissions.fragment = fragment
                return rxPermissions
            }
            11 -> {
                val context = holder.get() as Context
                val manager = context.getSystemService("accessibility") as AccessibilityManager
                return AccessibilityStateProvider(manager)
            }
            12 -> {
                val application = holder.get() as Application
                val observer = AppLifecycleObserver()
                // The observer gets both activity lifecycle and component callbacks from the
                // application.
                application.registerActivityLifecycleCallbacks(observer)
                application.registerComponentCallbacks(observer)
                return observer
            }
            // Mode 0 is MODE_PRIVATE.
            13 -> return (holder.get() as Context).getSharedPreferences("debug_preferences", 0)
            14 -> return (holder.get() as Context).getSharedPreferences("default_preferences", 0)
            15 -> return PreferenceManager.getDefaultSharedPreferences(holder.get() as Context)
            // Null on devices without NFC, so whoever receives this must accept null.
            16 -> return NfcAdapter.getDefaultAdapter(holder.get() as Context)
            17 -> return NotificationManagerCompat.from(holder.get() as Context)
            18 -> return (holder.get() as Context).getSharedPreferences("rate_app_preference", 0)
            19 -> return (holder.get() as Context).resources
            // The app graph's statusProvider, which nothing reads, takes kind 20 (K2.v_2 is written).
            20 -> return K2.v_2.a(holder.get() as Context)
            21 -> {
                val application = holder.get() as Application
                val reporter: IReporterYandex = T6_2.b(application)
                // Getting this provider replaces the process-wide default uncaught exception
                // handler as a side effect: a crash goes to the library's reporter, then on to the
                // handler that was there before.
                val reportingHandler = AppMetricaReporter(application, reporter)
                Thread.setDefaultUncaughtExceptionHandler(com.yandex.passport.internal.n_2(reportingHandler))
                G_2.a(application)
                // Initialised only when still null; later calls keep the existing component.
                if (CommunicationModule.cachedBuilder == null) {
                    CommunicationModule.cachedBuilder = CommunicationModule.createBuilder()
                }
                // The library's background start (R8's z_2 over the application and reporter) is the
                // start work that MetroApplication runs on its own thread (workimpl.DeferredTask 8), so
                // it is not launched a second time here. impl.f_2 is the written PassportApiImpl.
                val applicationContext = application.applicationContext
                return com.yandex.passport.internal.impl.PassportApiImpl(applicationContext, reporter)
            }
            22 -> return NetworkMonitor(holder.get() as Context)
            23 -> return WorkManager.getInstance(holder.get() as Context)
            else -> return AppInfoProvider(holder.get() as Context)
        }
    }
}
