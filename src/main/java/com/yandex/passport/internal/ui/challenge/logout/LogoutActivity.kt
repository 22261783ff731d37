package com.yandex.passport.internal.ui.challenge.logout

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.IntentCompat
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.CreationExtras
import com.yandex.passport.api.Theme
import com.yandex.passport.internal.ui.challenge.BooleanResult
import com.yandex.passport.internal.ui.challenge.ChallengeData
import com.yandex.passport.internal.ui.challenge.EmptyState
import kotlinx.coroutines.launch

/**
 * Written (in no file; its store supplier and the API's logout intent name it): the logout screen,
 * in the library's process. It logs the account of its extra `passport-logout-properties` out the
 * way its extra `passport-logout-behaviour` says, through its view model's logout model (the
 * account's challenge first), and ends with the outcome: RESULT_OK with the account's uid once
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
        val model = viewModel.interactor ?: run {
            viewModel.behaviour =
                IntentCompat.getSerializableExtra(intent, KEY_BEHAVIOUR, LogoutBehaviour::class.java) ?: viewModel.behaviour
            viewModel.createInteractor(ChallengeData(uid, Theme.LIGHT)).also {
                viewModel.interactor = it
                it.startModel()
            }
        }
        lifecycleScope.launch {
            model.events.collect { event ->
                when (event) {
                    is BooleanResult ->
                        if (event.result) finishWith(RESULT_OK, Intent().putExtra(KEY_PROPERTIES, properties))
                        else finishWith(RESULT_CANCELED, null)
                    is EmptyState -> finishWith(RESULT_CANCELED, null)
                }
            }
        }
    }

    private fun finishWith(resultCode: Int, data: Intent?) {
        setResult(resultCode, data)
        finish()
    }

    companion object {
        const val KEY_PROPERTIES = "passport-logout-properties"
        const val KEY_BEHAVIOUR = "passport-logout-behaviour"
    }
}
