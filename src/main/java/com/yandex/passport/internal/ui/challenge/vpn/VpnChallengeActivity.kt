package com.yandex.passport.internal.ui.challenge.vpn

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

/**
 * Written (in no file; its intent, composable and clients name it): the VPN challenge screen, in the
 * library's process. It shows the page of its extra [KEY_URL] in a web view ([VpnChallengeComposable]); its store
 * ([WebAmProperties]) takes the screen's actions: the set-result action ends the screen RESULT_OK
 * (the check is passed), the open-settings action opens the system settings
 * ([VpnChallengeOpenSettingsJob]), which answers [EventError].
 */
class VpnChallengeActivity : AppCompatActivity() {

    @JvmField
    val store = WebAmProperties { }

    private val state = mutableStateOf(AccountItemLayoutUtils())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val url = intent.getStringExtra(KEY_URL)
        if (url == null) {
            finish()
            return
        }
        // The first commit's compiled content: the page in the library's theme, its web view set up by
        // `Binder2` kind 5.
        setContent(content = VpnChallengeComposable(url, this, 0) as @Composable () -> Unit)
        lifecycleScope.launch {
            store.actions.collect { action ->
                when (action) {
                    is VpnChallengeSetResultAction -> {
                        setResult(RESULT_OK)
                        finish()
                    }
                    is VpnChallengeSetOpenSettingsAction -> {
                        state.value = AccountItemLayoutUtils(action.value)
                        VpnChallengeOpenSettingsJob(this@VpnChallengeActivity, store, state, null).invoke(this, null)
                    }
                    is EventError -> state.value = AccountItemLayoutUtils()
                }
            }
        }
    }

    companion object {
        const val KEY_URL = "vpn.challenge.url"

        /** Compose's stability mark of the screen, which its compiled content reads. */
        @JvmField
        val staticFlag: Boolean = false
    }
}
