package com.yandex.passport.internal.social.esia

import android.content.ActivityNotFoundException
import androidx.activity.ComponentActivity
import androidx.core.content.IntentCompat
import com.yandex.passport.common.core.Uid
import com.yandex.passport.internal.di.PassportDi
import com.yandex.passport.internal.report.reporters.QueryHost
import com.yandex.passport.internal.report.reporters.RotationReporter2

/**
 * Written (no file holds it): the ESIA binding screen's host activity; its view model store and
 * creation extras are what `EsiaBindStoreProvider` hands to the screen's store, and
 * `EsiaBindActivityLambda` handles its back press and opens the binding's page for it. Nothing in
 * the program starts it yet, so it is in no manifest.
 */
class EsiaBindActivity : ComponentActivity() {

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
        /** The intent extra of the binding's properties (a guess: no file puts them in an intent). */
        const val KEY_PROPERTIES = "passport-esia-bind-properties"
    }
}
