// The sign-in library's back-press lambda of its passkey registration screen, which R8 merged into
// app.lambdas.SwitchLambda as kind 8 (RegisterWebAuthNActivity makes it). The library keeps it;
// nothing in the program starts that screen, so this stays out of the build (README, "Files out of
// the build").
package app.lambdas

import androidx.activity.OnBackPressedCallback
import app.dispatch.TypedHolder
import com.yandex.passport.internal.report.D6_2
import com.yandex.passport.internal.ui.sloth.webauthn.RegisterWebAuthNActivity
import com.yandex.passport.internal.ui.sloth.webauthn.RegisterWebAuthNProperties
import com.yandex.passport.internal.ui.sloth.webauthn.WebAuthnComponent

internal fun SwitchLambda.signInInvoke(p1: Any?): Any? {
    return when (kind) {
        8 -> {
            val callback = p1 as OnBackPressedCallback
            val webAuthNReporter: TypedHolder = (first as WebAuthnComponent).webAuthNReporter
            val result = second as RegisterWebAuthNProperties
            val uid = result.uid
            webAuthNReporter.reportVarargEvent(D6_2.e, com.yandex.passport.internal.report.c_2(uid.value))
            // Disabling the callback first lets the dispatched back press go to the next
            // handler instead of coming back here.
            callback.isEnabled = false
            (third as RegisterWebAuthNActivity).onBackPressedDispatcher.onBackPressed()
            Unit
        }
        else -> throw IllegalArgumentException("No switch lambda of kind $kind")
    }
}
