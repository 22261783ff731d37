package com.yandex.passport.internal.ui.challenge.changecurrent

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.CreationExtras
import com.yandex.passport.api.Theme
import com.yandex.passport.common.ui.UiStyle
import converters.toCommonUid
import kotlinx.coroutines.launch

/**
 * Written (in no file; its view-model providers and the set-current bundle name it): the
 * set-current-account screen, in the library's process. It takes the account of its extra
 * [KEY_PROPERTIES] (read by [ChangeCurrentBundleViewModel]) through the set-current store (the account's challenge first, then the account
 * becomes the current one) and ends with the outcome: RESULT_OK with the properties once the
 * account is current, RESULT_CANCELED when its challenge is not passed or the store fails.
 */
class SetCurrentAccountActivity : AppCompatActivity() {

    private lateinit var dependencies: ChangeCurrentEventDependencies

    internal val viewModel: ChangeCurrentViewModel by ViewModelLazy(
        ChangeCurrentViewModel::class,
        { ActivityDelegateLambda(this, 1)() as ViewModelStore },
        { dependencies.viewModelFactory },
        { ActivityDelegateLambda(this, 2)() as CreationExtras },
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val properties = ChangeCurrentBundleViewModel(this, intent.extras ?: Bundle()).properties
        dependencies = SetCurrentAccountComponentImpl(application).setProperties(
            SetCurrentAccountProperties(
                properties.uid?.let { toCommonUid(it) },
                SetCurrentAccountProperties.defaultProgressProperties,
                if (properties.theme == Theme.LIGHT) UiStyle.LIGHT else UiStyle.FOLLOW_SYSTEM,
            )
        ).build()
        lifecycleScope.launch {
            viewModel.state.collect { state ->
                when {
                    state.isChallengePassed == true -> finishWith(RESULT_OK, Intent().putExtra(KEY_PROPERTIES, properties))
                    state.isChallengePassed == false || state.error != null -> finishWith(RESULT_CANCELED, null)
                }
            }
        }
    }

    private fun finishWith(resultCode: Int, data: Intent?) {
        if (isFinishing) return
        setResult(resultCode, data)
        finish()
    }

    companion object {
        const val KEY_PROPERTIES = "passport-set-current-account-properties"
    }
}
