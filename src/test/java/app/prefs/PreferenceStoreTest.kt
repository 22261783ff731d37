/*
 * Checks that observing a preference key through PreferenceStore first gives the key's default,
 * then each value later written to that key, and nothing written to other keys. Once a
 * subscription is disposed, later writes no longer reach it.
 */
package app.prefs

import android.content.Context
import org.robolectric.RuntimeEnvironment
import app.prefs.config.PreferencesConfig
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PreferenceStoreTest {
    @Test
    fun observedSettingGivesItsDefaultThenEachWrittenValueOfThatKeyOnly() {
        val context: Context = RuntimeEnvironment.getApplication()
        val store = PreferenceStore(context.getSharedPreferences("default_preferences", 0))
        val config = PreferencesConfig()
        // Both observers subscribe before any write, so their first values are the defaults: AUTO
        // and true.
        val darkMode = store.observeValue(config.darkModeKey).test()
        val nfc = store.observeValue(config.nfcRead).test()

        store.writeValue(config.darkModeKey, "DARK")
        store.writeValue(config.nfcRead, false)

        darkMode.assertValuesOnly("AUTO", "DARK")
        nfc.assertValuesOnly(true, false)
        nfc.dispose()
        store.writeValue(config.nfcRead, true)
        // The disposed observer keeps its two values; the third write must not add one.
        nfc.assertValueCount(2)
    }
}
