package com.yandex.passport.internal.ui.sloth.webcard

import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.ComponentActivity
import androidx.compose.runtime.currentComposer
import com.yandex.passport.internal.di.PassportDi
import com.yandex.passport.internal.ui.ChangePasswordData

/**
 * The web card's activity ([WebCardComposeLambda] shows it, [WebCardProvider] gives it). Its
 * component is made for the card's params in its extras (the sloth screens' bundle,
 * [WebCardBundleParams]); its content is the themed card screen. A password change the card asks
 * for, and the card's end, finish it with that result ([ActivityEvent]).
 */
internal class WebCardComposeActivity : ComponentActivity() {

    lateinit var component: WebCardComponent

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        component = WebCardSlothHolder(this, WebCardBundleParams(intent.extras), PassportDi.getPassportProcessGlobalComponent())
        setContent { WebCardComposeLambda(component, this, 0).invoke(currentComposer, 0) }
    }

    /** The card asked for a password change: the host gets the account to change it for. */
    fun changePassword(data: ChangePasswordData) {
        setResult(RESULT_OK, Intent().putExtra("uid", data.uid.value))
        finish()
    }

    /** The card's session ended: its error, or its close, ends the card. */
    fun finishWith(result: WebCardMarker) {
        setResult(if (result is SetError) RESULT_CANCELED else RESULT_OK)
        finish()
    }

    companion object {
        const val STABILITY = 0
    }
}
