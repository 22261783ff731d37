package app.main

import android.app.PendingIntent
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.nfc.NfcAdapter
import android.nfc.Tag
import android.nfc.tech.MifareClassic
import android.nfc.tech.MifareUltralight
import android.nfc.tech.NfcA
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import kotlinx.coroutines.flow.MutableSharedFlow

class NfcLauncher(val context: Context, val nfcAdapter: NfcAdapter?, val preferencesProvider: PreferencesProvider) {
    val launcherComponent = ComponentName(context.packageName, "alias.NfcLauncherActivity")
    /**
     * One extra buffer slot lets tryEmit succeed while a slow collector is busy. With no replay,
     * tags emitted while nobody collects are dropped.
     */
    val deferredTagFlow: MutableSharedFlow<Tag> by lazy { MutableSharedFlow(extraBufferCapacity = 1) }
    val techFilters = arrayOf(IntentFilter(NfcAdapter.ACTION_TECH_DISCOVERED))
    /**
     * Each inner array is a separate alternative. A tag matches if it supports any one of these
     * three techs.
     */
    val techLists = arrayOf(arrayOf(MifareUltralight::class.java.name), arrayOf(MifareClassic::class.java.name), arrayOf(NfcA::class.java.name))
    /**
     * Brings tags seen while the launcher is in front back to it (foreground dispatch), as a new
     * intent to the same activity.
     */
    val pendingIntent = lazy {
        val intent = Intent().setClassName(context, "ru.yandex.metro.launcher.LauncherActivity")
            .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
        PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_MUTABLE)
    }

    /** The NFC launcher setting's current value. */
    fun nfcEnabled(): Single<Boolean> =
        preferencesProvider.observePreference(preferencesProvider.defaultPreferences.nfcRead).firstOrError().map { it as Boolean }

    /** Turns the NFC launcher setting on or off. */
    fun setNfcEnabled(enabled: Boolean): Completable =
        preferencesProvider.setPreference(preferencesProvider.defaultPreferences.nfcRead, enabled)

    /** The setting and each change of it; the NFC launcher activity alias is kept in line with it. */
    fun observeNfcEnabled(): Observable<Boolean> {
        val launcherEnabled = preferencesProvider.observePreference(preferencesProvider.defaultPreferences.nfcRead).map { it as Boolean }
        return launcherEnabled.doOnNext { enabled ->
            context.packageManager.setComponentEnabledSetting(
                launcherComponent,
                if (enabled) PackageManager.COMPONENT_ENABLED_STATE_ENABLED else PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                PackageManager.DONT_KILL_APP
            )
        }
    }
}
