package com.yandex.passport.internal.social.esia

import android.content.ActivityNotFoundException
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import app.bindings.ReceiverDispatcher
import com.yandex.passport.common.ui.UiStyle
import com.yandex.passport.common.ui.compose.theme.ActivityEvent
import androidx.core.content.IntentCompat
import com.yandex.passport.common.core.Uid
import com.yandex.passport.internal.di.PassportDi
import com.yandex.passport.internal.report.reporters.QueryHost
import com.yandex.passport.internal.report.reporters.RotationReporter2

/**
 * The ESIA binding screen's host activity; its view model store and creation extras are what
 * `EsiaBindStoreProvider` hands to the screen's store, and `EsiaBindActivityLambda` handles its
 * back press and opens the binding's page for it. Its content is `ActivityEvent` 1 (the binding
 * screen, `SwitchFunction2` 5, in the properties' theme). Nothing in the program starts it yet, so
 * it is in no manifest.
 */
class EsiaBindActivity : ComponentActivity() {

    /** The binding screen's view model, in this activity's store. */
    @Suppress("UNCHECKED_CAST")
    val viewModel: Lazy<EsiaBindPage> = ViewModelLazy(
        EsiaBindPage::class,
        EsiaBindStoreProvider(this, 0) as () -> ViewModelStore,
        { defaultViewModelProviderFactory },
        EsiaBindStoreProvider(this, 1) as () -> CreationExtras,
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val theme = IntentCompat.getParcelableExtra(intent, KEY_PROPERTIES, EsiaInternalBindProperties::class.java)
            ?.actualTheme ?: UiStyle.FOLLOW_SYSTEM
        @Suppress("UNCHECKED_CAST")
        setContent(content = ActivityEvent(theme, 1, this) as Any as @Composable () -> Unit)
    }

    /** The binding's end (`ReceiverDispatcher` 27): its result set and reported, the screen closed. */
    fun finishActivityWithResult(result: EsiaResult) {
        ReceiverDispatcher(1, this, EsiaBindActivity::class.java, "finishActivityWithResult",
            "finishActivityWithResult(Lcom/yandex/passport/internal/social/esia/EsiaBindViewModel\$Result;)V", 0, 27)(result)
    }

    /** The binding failed (`ReceiverDispatcher` 28): reported, the screen closed. */
    fun finishActivityWithError(error: Throwable) = onError(error)

    /** Whether the page opened in the ESIA app (true), in a browser (false), or not yet (null). */
    var isRostelApp: Boolean? = null

    /** The account being bound: the binding's properties' uid, as the intent carries them. */
    val uid: Uid?
        get() = IntentCompat.getParcelableExtra(intent, KEY_PROPERTIES, EsiaInternalBindProperties::class.java)?.uid

    /** The binding's reporter, over the library's event reporter. */
    internal fun reporter(): RotationReporter2 = RotationReporter2(PassportDi.getComponent().getEventReporter())

    /** Nothing opens the binding's page: the binding failed, and the screen closes. */
    fun onActivityNotFound(e: ActivityNotFoundException) {
        reporter().reportResult(uid, QueryHost.FAILED, e)
        finish()
    }

    companion object {
        /** The intent extra of the binding's properties (a guess: nothing here puts them in an intent). */
        const val KEY_PROPERTIES = "passport-esia-bind-properties"
    }
}
