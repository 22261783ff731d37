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
import com.yandex.passport.common.ui.UiStyle
import M4.DatabaseQueries

/**
 * Written (in no file; its store supplier and the API's logout intent name it): the logout screen,
 * in the library's process. It logs the account of its extra `passport-logout-properties` out the
 * way its extra `passport-logout-behaviour` says, through its view model's logout model (the
 * account's challenge first), shown by the logout screen (`DatabaseQueries.logoutScreen`), and ends with the outcome: RESULT_OK with the account's uid once
 * it is logged out, RESULT_CANCELED when it is not (or the challenge is refused).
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
        val dependencies = LogoutBuilderImpl().setUid(uid).setLogoutBehaviour(behaviour).setTheme(UiStyle.LIGHT).build()
        // The logout screen (`DatabaseQueries.logoutScreen`) runs the logout model; its outcome ends
        // the screen, an error through `LogoutComposeCallback`.
        setContent {
            DatabaseQueries.logoutScreen(
                dependencies,
                { loggedOut ->
                    if (loggedOut == true) finishWith(RESULT_OK, Intent().putExtra(KEY_PROPERTIES, properties))
                    else finishWith(RESULT_CANCELED, null)
                },
                LogoutComposeCallback(this, 0),
                LogoutComposeCallback(this, 1),
            )
        }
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
