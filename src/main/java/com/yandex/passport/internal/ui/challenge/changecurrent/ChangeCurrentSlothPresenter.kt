package com.yandex.passport.internal.ui.challenge.changecurrent

import com.arkivanov.mvikotlin.extensions.coroutines.CoroutineExecutor
import com.yandex.passport.sloth.dependencies.SlothDependencies
import com.yandex.passport.sloth.ui.SlothUi
import com.yandex.passport.sloth.ui.SlothUiController
import com.yandex.passport.sloth.ui.UiAction
import com.yandex.passport.sloth.ui.ViewState

/**
 * The store's executor; each page action, sent or the store's first, goes to the page reducer as it
 * is (`webcard/WebcardSupplier` kind 7 makes it for the sloth page store of
 * `sloth/ui/SlothViewModelFactory`).
 */
internal class ChangeCurrentSlothPresenter(
    val slothUi: SlothUi,
    val slothUiController: SlothUiController,
    val slothDependencies: SlothDependencies,
) : CoroutineExecutor<UiAction, UiAction, ViewState, UiAction, Nothing>() {
    override fun executeIntent(intent: UiAction) = dispatch(intent)

    override fun executeAction(action: UiAction) = dispatch(action)
}
