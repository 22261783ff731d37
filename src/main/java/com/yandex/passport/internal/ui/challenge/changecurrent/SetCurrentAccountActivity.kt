package com.yandex.passport.internal.ui.challenge.changecurrent

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import com.yandex.passport.api.Theme
import com.yandex.passport.common.ui.UiStyle
import converters.toCommonUid

/**
 * The set-current-account screen, in the library's process (its view-model providers and the
 * set-current bundle name it). It takes the account of its extra
 * [KEY_PROPERTIES] (read by [ChangeCurrentBundleViewModel]) through the set-current store (the account's challenge first, then the account
 * becomes the current one), shown by `ChangeCurrentContentLambda`, and ends with the outcome: RESULT_OK
 * with the account's uid (`passport-uid`) once it is current, 6 when its challenge is not passed or the store fails.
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
        val screenProperties = SetCurrentAccountProperties(
            properties.uid?.let { toCommonUid(it) },
            SetCurrentAccountProperties.defaultProgressProperties,
            if (properties.theme == Theme.LIGHT) UiStyle.LIGHT else UiStyle.FOLLOW_SYSTEM,
        )
        dependencies = SetCurrentAccountComponentImpl(application).setProperties(screenProperties).build()
        viewModel
        // The content: the set-current screen (`ButtonClickObservable.SetCurrentScreen`) in the
        // library's theme runs the store and shows the challenge's page; its outcome ends the screen
        // (`SwitchLambda` kind 2), an error through `ViewHelpers.finishWithException`.
        setContent(content = ChangeCurrentContentLambda(screenProperties, this, 0) as @Composable () -> Unit)
    }

    companion object {
        const val KEY_PROPERTIES = "passport-set-current-account-properties"
    }
}
