package com.yandex.passport.internal.ui.challenge.vpn

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import app.main.WorkDatabaseQuery
import kotlinx.coroutines.launch

/**
 * The VPN challenge screen, in the library's process (its intent, composable and clients name it). It shows the
 * page of its extra [KEY_URL] in a web view ([VpnChallengeComposable]); its store
 * ([WebAmProperties], the view model the library's component makes) takes the screen's actions: the set-result action ends the screen RESULT_OK
 * (the check is passed), the open-settings action opens the system settings
 * ([VpnChallengeOpenSettingsJob]), which answers [EventError].
 */
class VpnChallengeActivity : AppCompatActivity() {

    /** The screen's view model, made for the page's url by the library's factory (`WorkDatabaseQuery` kind 23). */
    val store: WebAmProperties by lazy {
        val url = intent.getStringExtra(KEY_URL).orEmpty()
        ViewModelProvider(this, viewModelFactory {
            initializer { WorkDatabaseQuery(url, 23).invoke(this) as WebAmProperties }
        })[WebAmProperties::class.java]
    }

    private val state = mutableStateOf(AccountItemLayoutUtils())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val url = intent.getStringExtra(KEY_URL)
        if (url == null) {
            finish()
            return
        }
        // The compiled content: the page in the library's theme, its web view set up by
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
