/*
 * Acts as a single dagger provider that builds one of five objects, chosen by type, from the same
 * three injected sources. get() pulls a value from contextHolder, primaryProvider and
 * secondaryProvider and casts each one to what the chosen constructor needs. Each factory must
 * therefore be wired with providers whose values match its type. Every get() call constructs a new
 * instance; nothing is cached here.
 */
package app.ad.screen

import android.content.Context
import android.nfc.NfcAdapter
import androidx.fragment.app.FragmentActivity
import app.advert.MetroKitSettings
import app.config.NightModeChecker
import dagger.internal.InstanceFactory
import javax.inject.Provider
import app.external.ExternalLinks
import app.fragment.backstack.BackStackController
import app.main.NfcLauncher
import app.main.PreferencesProvider
import app.network.mapper.ApiResultAdapter
import app.statusbar.StatusBarController
import advert.BannerSearchManager
import network.NetworkMonitor
import com.yandex.passport.sloth.Reporter as f0_2
import com.yandex.passport.sloth.EventSender as w_2
import com.yandex.passport.sloth.data.SlothParams as m_2
import com.yandex.passport.sloth.ui.SlothUiEventProcessor as l0_2

class SwitchFactory(
    val contextHolder: InstanceFactory<*>,
    val primaryProvider: Provider<*>,
    val secondaryProvider: Provider<*>,
    // Selects which object get() builds
    val type: Int
) : dagger.internal.Provider<Any> {
    
    /**
     * Only reorders arguments so callers can pass the two providers first; the resulting object is
     * identical.
     */
    constructor(primaryProvider: Provider<*>, secondaryProvider: Provider<*>, contextHolder: InstanceFactory<*>, type: Int) 
        : this(contextHolder, primaryProvider, secondaryProvider, type)
    
    /**
     * Fixes type at 3, so every instance made through this constructor builds ExternalLinks.
     */
    constructor(adapter: ApiResultAdapter, contextHolder: InstanceFactory<*>, primaryProvider: Provider<*>, secondaryProvider: Provider<*>) 
        : this(contextHolder, primaryProvider, secondaryProvider, 3)
    
    override fun get(): Any {
        // Type 2 builds the sign-in library's web UI event processor that R8 merged here; nothing in
        // the program makes that type yet.
        return when (type) {
            // With type 0, primaryProvider must yield a BannerSearchManager; a mismatch throws
            // ClassCastException when get() runs, not when the factory is constructed.
            0 -> {
                val manager = primaryProvider.get() as BannerSearchManager
                val monitor = secondaryProvider.get() as NetworkMonitor
                val context = contextHolder.get() as Context
                AdsDependencies(manager, monitor, context)
            }
            1 -> {
                val context = contextHolder.get() as Context
                // The cast is to a nullable type, so a null from the provider passes through to
                // NfcLauncher instead of throwing.
                val adapter = primaryProvider.get() as NfcAdapter?
                val prefs = secondaryProvider.get() as PreferencesProvider
                NfcLauncher(context, adapter, prefs)
            }
            2 -> {
                // In this branch contextHolder supplies the third constructor argument rather than
                // a context, so its wiring differs from the other types.
                val reporter = primaryProvider.get() as f0_2
                val sender = secondaryProvider.get() as w_2
                val params = contextHolder.get() as m_2
                l0_2(reporter, sender, params)
            }
            3 -> {
                val host = contextHolder.get() as FragmentActivity
                val controller = primaryProvider.get() as BackStackController
                val preferences = secondaryProvider.get() as MetroKitSettings
                // The method references bind to this host, so ExternalLinks calls back into the
                // same activity for back presses and UI-thread work.
                ExternalLinks(host, controller, host::onBackPressed, host::runOnUiThread, preferences)
            }
            else -> {
                val activity = contextHolder.get() as FragmentActivity
                val checker = primaryProvider.get() as NightModeChecker
                val prefs = secondaryProvider.get() as PreferencesProvider
                StatusBarController(activity, checker, prefs)
            }
        }
    }
}
