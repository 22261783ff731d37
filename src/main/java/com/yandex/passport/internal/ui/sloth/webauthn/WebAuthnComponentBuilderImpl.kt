package com.yandex.passport.internal.ui.sloth.webauthn

import android.app.Activity
import com.arkivanov.mvikotlin.main.store.DefaultStoreFactory
import com.yandex.passport.common.ui.progress.ProgressProperties
import com.yandex.passport.internal.di.component.PassportProcessGlobalComponent
import com.yandex.passport.internal.report.reporters.PushReporter
import com.yandex.passport.internal.sloth.webauthn.WebAuthnClient
import com.yandex.passport.internal.ui.sloth.screen.SlothScreenComponentBuilderImpl

/**
 * The web-authn screen's graph, made as Dagger's component would make it from the library's process
 * component: its store's view model factory on the stored accounts, the embedded web sign-in
 * screen's builder for the activity, the key client and the screen's reporter
 * ([RegisterWebAuthNActivity] builds its component with it).
 */
internal class WebAuthnComponentBuilderImpl(
    private val global: PassportProcessGlobalComponent,
) : WebAuthnComponentBuilder {
    private lateinit var activity: Activity
    private lateinit var properties: RegisterWebAuthNProperties
    private var progressProperties = ProgressProperties.DEFAULT

    override fun setActivity(activity: Activity) = apply { this.activity = activity }

    override fun setProgressProperties(progressProperties: ProgressProperties) = apply { this.progressProperties = progressProperties }

    override fun setProperties(registerWebAuthNProperties: RegisterWebAuthNProperties) = apply { properties = registerWebAuthNProperties }

    override fun build(): WebAuthnComponent {
        val reporter = PushReporter(global.eventReporter)
        val factory = WebAuthnViewModelFactory(WebAuthnStoreFactory(DefaultStoreFactory(), properties, global.accountsRetriever, reporter))
        val screens = SlothScreenComponentBuilderImpl(activity)
        val client = WebAuthnClient()
        val progress = progressProperties
        return object : WebAuthnComponent {
            override fun getProgressProperties() = progress

            override fun getSlothScreenComponentBuilder() = screens

            override fun getViewModelFactory() = factory

            override fun getWebAuthN() = client

            override fun getWebAuthNReporter() = reporter

            override fun isWhiteLabel() = false
        }
    }
}
