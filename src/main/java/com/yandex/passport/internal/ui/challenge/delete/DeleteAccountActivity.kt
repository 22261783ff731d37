package com.yandex.passport.internal.ui.challenge.delete

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.Composable
import androidx.core.content.IntentCompat
import com.arkivanov.mvikotlin.main.store.DefaultStoreFactory
import com.yandex.passport.api.DefaultLoginOption
import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.common.ui.compose.theme.ActivityEvent
import com.yandex.passport.internal.di.PassportDi
import com.yandex.passport.internal.properties.SlothProperties
import com.yandex.passport.internal.ui.bouncer.BouncerComponent
import com.yandex.passport.internal.ui.sloth.screen.SlothScreenComponentBuilderImpl
import com.yandex.passport.internal.usecase.ui.DeleteAccountUseCase
import app.util2.Helpers
import d8.a_2

/**
 * The delete-account screen drawn with Compose, in the library's process: [DeleteScreen] on its
 * [component] for the account of its extra [KEY_PROPERTIES], in the passport theme of the account's
 * properties (the theme's merged content `ActivityEvent` 3 names it, with its [component]). The
 * screen's result ends it: RESULT_OK once the account is deleted (as
 * [DeleteForeverActivity] reads a [DeleteResult]), else cancelled. Declared in the manifest like the
 * library's other screens.
 */
internal class DeleteAccountActivity : AppCompatActivity() {

    /** The screen's dependencies, which its content draws on. */
    lateinit var component: DeleteForeverDependencies

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val properties = IntentCompat.getParcelableExtra(intent, KEY_PROPERTIES, SlothProperties::class.java)
        if (properties == null) {
            setResult(RESULT_CANCELED)
            finish()
            return
        }
        component = Component(this, properties)
        @Suppress("UNCHECKED_CAST")
        setContent(content = ActivityEvent(a_2.f0(properties.theme), 3, this) as Any as @Composable () -> Unit)
    }

    /** The screen's result: the account deleted (a [DeleteResult] of the third option) or not. */
    fun onResult(effect: DeleteForeverEffect) {
        val deleted = effect is DeleteResult && effect.result == DefaultLoginOption.third
        setResult(if (deleted) RESULT_OK else RESULT_CANCELED)
        finish()
    }

    /**
     * The screen's dependencies from the library's process component: the embedded web screen's
     * builder, the delete store's view model for the account, the host's white-label flag. The phonish
     * account's disabling request goes to the backend's address of the setting
     * [BouncerComponent.BACKEND_URL] ([disablePhonishUseCase], as [DeleteForeverComponentImpl]'s).
     */
    private class Component(activity: DeleteAccountActivity, private val properties: SlothProperties) : DeleteForeverDependencies {
        private val process = PassportDi.getPassportProcessGlobalComponent()
        private val screens = SlothScreenComponentBuilderImpl(activity)
        private val factory: DeleteAccountViewModelFactory

        init {
            val dispatchers = CoroutineDispatchers()
            factory = DeleteAccountViewModelFactory(
                DeleteChallengeDependencies(
                    DefaultStoreFactory(),
                    Helpers.uidToCore(properties.uid),
                    a_2.f0(properties.theme),
                    process.accountsRetriever,
                    DeleteAccountUseCase(dispatchers, process.accountRemover, process.analyticsReporter, process.databaseHelper),
                    process.currentAccountStorage,
                    disablePhonishUseCase(process, dispatchers),
                    process.webAmReporter,
                )
            )
        }

        override fun getSlothScreenComponentBuilder() = screens

        override fun getViewModelFactory() = factory

        override fun isWhiteLabel() = process.properties.whiteLabel

        override fun getProperties() = properties
    }

    companion object {
        /** The account's web-page properties: the extra [DeleteForeverActivity] reads. */
        const val KEY_PROPERTIES = DeleteForeverActivity.KEY_PROPERTIES
    }
}
