/*
 * Hosts the WebAuthn registration sheet. The activity reads its properties from the intent and
 * styles both system bars from the theme. It builds a WebAuthn component bound to itself and
 * attaches its webAuthN, then shows the Compose screen and routes back presses through the
 * component. If reading the properties fails, it finishes with the exception.
 */
package com.yandex.passport.internal.ui.sloth.webauthn

import android.os.Bundle
import androidx.activity.addCallback
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import com.yandex.passport.common.ui.progress.ProgressProperties
import com.yandex.passport.internal.di.PassportDi
import extensions.getThemeSheetProperties
import extensions.intentExtra
import ui.helpers.ViewHelpers
import app.lambdas.SwitchLambda

internal class RegisterWebAuthNActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val propertiesRiz = intentExtra("PassportRegisterWebAuthNProperties", RegisterWebAuthNProperties.Companion::from)

        propertiesRiz.onSuccess { properties ->
            val theme = properties.theme

            val sheetProperties = theme.getThemeSheetProperties()
            enableEdgeToEdge(
                statusBarStyle = theme.getThemeSheetProperties(),
                navigationBarStyle = sheetProperties,
            )

            val component = WebAuthnComponentBuilderImpl(PassportDi.getPassportProcessGlobalComponent())
                .setProperties(properties)
                .setProgressProperties(ProgressProperties.DEFAULT)
                .setActivity(this)
                .build()

            component.webAuthN.attach(this)

            setContent {
                RegisterWebAuthNScreen(theme, component, this@RegisterWebAuthNActivity)
            }

            // Passing this activity as lifecycle owner ties the callback to the activity's
            // lifecycle. Each back press builds a SwitchLambda from the component, the properties
            // and this activity, and runs it with the callback.
            onBackPressedDispatcher.addCallback(this) { SwitchLambda(component, properties, this@RegisterWebAuthNActivity, 8)(this) }
        }.fold(
            onSuccess = { Unit },
            onFailure = {
                ViewHelpers.finishWithException(this, it)
                return
            }
        )
    }
}
