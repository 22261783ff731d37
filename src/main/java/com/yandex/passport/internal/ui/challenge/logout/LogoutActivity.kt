package com.yandex.passport.internal.ui.challenge.logout

import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.IntentCompat
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.compose.runtime.Composable

/**
 * The logout screen, in the library's process (its store supplier and the API's logout intent name
 * it). It logs the account of its extra `passport-logout-properties` out the
 * way its extra `passport-logout-behaviour` says, through its view model's logout model (the
 * account's challenge first), shown by `LogoutComposeContent`, and ends with the outcome: RESULT_OK with the account's uid
 * (`passport-uid`) once it is logged out, 6 when it is not (or the challenge is refused).
 */
class LogoutActivity : AppCompatActivity() {

    internal val viewModel: LogoutChallengeViewModel by ViewModelLazy(
        LogoutChallengeViewModel::class,
        { LogoutActivityStoreSupplier(this, 1)() as ViewModelStore },
        { LogoutActivityStoreSupplier(this, 0)() as ViewModelProvider.Factory },
        { LogoutActivityStoreSupplier(this, 2)() as CreationExtras },
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val properties = IntentCompat.getParcelableExtra(intent, KEY_PROPERTIES, LogoutProperties::class.java)
        val uid = properties?.uid
        if (uid == null) {
            finishWith(RESULT_CANCELED, null)
            return
        }
        val behaviour = IntentCompat.getSerializableExtra(intent, KEY_BEHAVIOUR, LogoutBehaviour::class.java)
            ?: LogoutBehaviour.DROP_CLIENT_TOKEN
        val dependencies = LogoutBuilderImpl().setUid(uid).setLogoutBehaviour(behaviour).setTheme(properties.style).build()
        // The content: the logout screen (`DatabaseQueries.logoutScreen`) in the library's
        // theme runs the logout model; its outcome ends the screen (`SwitchLambda` kind 3: RESULT_OK with
        // the account's uid), an error through `LogoutComposeCallback`.
        setContent(content = LogoutComposeContent(properties, dependencies, this) as @Composable () -> Unit)
    }

    private fun finishWith(resultCode: Int, data: Intent?) {
        if (isFinishing) return
        setResult(resultCode, data)
        finish()
    }

    companion object {
        const val KEY_PROPERTIES = "passport-logout-properties"
        const val KEY_BEHAVIOUR = "passport-logout-behaviour"
    }
}
