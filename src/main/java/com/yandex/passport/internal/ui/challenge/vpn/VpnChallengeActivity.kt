package com.yandex.passport.internal.ui.challenge.vpn

import android.annotation.SuppressLint
import android.os.Bundle
import android.webkit.WebView
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

/**
 * Written (in no file; its intent, composable and clients name it): the VPN challenge screen, in the
 * library's process. It shows the page of its extra [KEY_URL] in a web view; its store
 * ([WebAmProperties]) takes the screen's actions: the set-result action ends the screen RESULT_OK
 * (the check is passed), the open-settings action opens the system settings
 * ([VpnChallengeOpenSettingsJob]), which answers [EventError].
 */
class VpnChallengeActivity : AppCompatActivity() {

    @JvmField
    val store = WebAmProperties { }

    private val state = mutableStateOf(AccountItemLayoutUtils())

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val url = intent.getStringExtra(KEY_URL)
        if (url == null) {
            finish()
            return
        }
        val webView = WebView(this)
        webView.settings.javaScriptEnabled = true
        webView.settings.setSupportMultipleWindows(true)
        webView.webChromeClient = VpnChallengeChromeClient(this, store, this)
        webView.webViewClient = VpnChallengeWebViewClient(store, this)
        setContentView(webView)
        webView.loadUrl(url)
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
    }
}
