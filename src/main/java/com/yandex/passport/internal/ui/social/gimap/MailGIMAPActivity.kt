package com.yandex.passport.internal.ui.social.gimap

import android.os.Bundle
import android.widget.FrameLayout
import androidx.core.os.BundleCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.yandex.passport.R
import com.yandex.passport.internal.properties.LoginProperties
import com.yandex.passport.internal.ui.base.BaseActivity
import com.yandex.passport.internal.ui.authbytrack.AuthByTrackCallable
import com.yandex.passport.internal.ui.base.DomikResult
import java.util.concurrent.Callable

/**
 * The host of the mail sign-in's steps (the IMAP step shows the SMTP step through [showError],
 * `BaseSocialFragment` shows its snackbar in its [R.id.container]). It takes the
 * request's [loginProperties] (`passport-login-properties`, as the router hands them on) and gives the
 * flow's shared view model its first state: no address yet, no server settings, the request's
 * environment; the flow's navigation opens its steps (an unknown provider's address: the IMAP step,
 * `AuthByTrackCallable` 8). Not declared: nothing starts it yet.
 */
class MailGIMAPActivity : BaseActivity() {

    var loginProperties: LoginProperties? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(FrameLayout(this).apply { id = R.id.container })
        val properties = intent.extras?.let { BundleCompat.getParcelable(it, "passport-login-properties", LoginProperties::class.java) }
        loginProperties = properties
        val flow = ViewModelProvider(this)[GimapViewModel::class.java]
        synchronized(flow) {
            if (!flow.hasState && properties != null) {
                val none = GimapCredentials(null, null, null, null, null)
                flow.state = GimapResult("", "", none, none, properties.filter.primaryEnvironment)
            }
        }
        // The flow's steps: an address whose provider is unknown goes on to the IMAP server step.
        flow.navigation.screenEvent.observe(this) { screen ->
            @Suppress("UNCHECKED_CAST")
            if (screen == GimapScreen.LOGIN) showError(DomikResult(AuthByTrackCallable(8) as Callable<out Fragment>, IMAP_TAG, true, 1))
        }
    }

    /** Shows the step [result] names in the host, on the back stack where it says so. */
    fun showError(result: DomikResult) {
        val factory = result.fragmentFactory ?: return
        val transaction = supportFragmentManager.beginTransaction()
            .replace(R.id.container, factory.call(), result.tag)
        if (result.addToBackStack) transaction.addToBackStack(result.tag)
        transaction.commit()
    }

    private companion object {
        /** The IMAP step's tag (a guess: no line names it). */
        const val IMAP_TAG = "ImapSettingsFragment"
    }
}
