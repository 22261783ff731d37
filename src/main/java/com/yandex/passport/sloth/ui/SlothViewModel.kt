package com.yandex.passport.sloth.ui

import androidx.lifecycle.ViewModel
import com.yandex.passport.sloth.SlothInteractor
import com.yandex.passport.sloth.dependencies.JsDependencies
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * The sign-in web screen's view model: the screen's state ([uiState], first made by [initialState]),
 * what it hands its page ([effects]), and its session's commands for the web view ([collectCommands]),
 * taken from the session's side of the screen ([interactor]).
 */
class SlothViewModel(
    initialState: () -> SlothScreenState,
    private val interactor: SlothUiInteractor,
    private val reporter: SlothUiMarker,
    private val urlProvider: JsDependencies,
) : ViewModel() {

    private val state = MutableStateFlow(initialState())

    val uiState: StateFlow<SlothScreenState> get() = state

    val effects = MutableSharedFlow<String?>()

    /** Hands the session's commands for the web view (its initial url first) to [webView] until cancelled. */
    suspend fun collectCommands(webView: FlowCollector<WebViewCommand>) {
        (interactor as SlothInteractor).observeState().collect(webView)
    }
}
