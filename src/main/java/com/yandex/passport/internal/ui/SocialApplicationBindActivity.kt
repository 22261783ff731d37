package com.yandex.passport.internal.ui

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.yandex.passport.internal.analytics.EventReporter
import com.yandex.passport.internal.core.accounts.ImmediateAccountsRetriever
import com.yandex.passport.internal.network.client.BackendClient
import converters.toCommonEnvironment
import com.yandex.passport.internal.di.PassportDi
import com.yandex.passport.internal.properties.SocialApplicationBindProperties

/**
 * The social application bind screen, in the library's process (the bind's failure is in
 * `app/dispatch2/DispatchingListener` kind 14). It holds the bind's
 * properties ([k]), its reporter ([p]), the backend client
 * of the properties' environment ([m]) and the accounts ([n]); the bind's finish entrusts the task
 * [r] to the account with the code verifier [l] (DispatchTask 13); its failure sends the user to
 * sign in again or cancels (DispatchingListener 14). Nothing opens it yet.
 */
class SocialApplicationBindActivity : AppCompatActivity() {

    internal lateinit var k: SocialApplicationBindProperties
    lateinit var p: EventReporter
    internal lateinit var m: BackendClient
    internal lateinit var n: ImmediateAccountsRetriever
    /** The PKCE code verifier that the bind's browser step started with. */
    lateinit var l: String
    /** The bind's task id, as the browser step answers it. */
    lateinit var r: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val extras = intent.extras!!
        extras.classLoader = SocialApplicationBindProperties::class.java.classLoader
        @Suppress("DEPRECATION")
        k = extras.getParcelable(KEY_PROPERTIES)!!
        val component = PassportDi.getPassportProcessGlobalComponent()
        p = component.analyticsReporter
        m = component.clientChooser.getBackendClient(toCommonEnvironment(k.filter.primaryEnvironment))
        n = component.immediateAccountsRetriever
    }

    companion object {
        const val KEY_PROPERTIES = "passport-application-bind-properties"
    }
}
