/*
 * Builds NfcLauncher on real shared preferences and checks that its NFC setting and the package
 * manager's enabled state of its launcher component change together: enabled at first, disabled
 * after the setting is turned off.
 */
package app.main

import android.content.Context
import android.content.pm.PackageManager
import app.prefs.PreferenceStore
import app.prefs.config.PreferencesConfig
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class NfcLauncherTest {
    @Test
    fun nfcSettingTurnsTheLauncherAliasOnAndOff() {
        val context: Context = RuntimeEnvironment.getApplication()
        val preferences = PreferencesProvider(PreferenceStore(context.getSharedPreferences("default_preferences", 0)), PreferencesConfig())
        val nfc = NfcLauncher(context, null, preferences)
        // Read from the package manager on each call, so every check sees the current component
        // state.
        val aliasState = { context.packageManager.getComponentEnabledSetting(nfc.launcherComponent) }
        val watching = nfc.observeNfcEnabled().subscribe()

        // With nothing stored yet, the setting reads true.
        assertEquals(true, nfc.nfcEnabled().blockingGet())
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED, aliasState())
        // blockingAwait waits for the write to finish before the setting and the alias are read
        // again.
        nfc.setNfcEnabled(false).blockingAwait()
        assertEquals(false, nfc.nfcEnabled().blockingGet())
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED, aliasState())
        watching.dispose()
    }
}
