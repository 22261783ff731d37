package com.yandex.passport.internal.social.esia

import android.net.Uri
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** The ESIA page's redirect to [uri], an intent of the binding screen (R8's `esia.J_2`). */
data class EsiaRedirect(val uri: Uri)

/**
 * The ESIA binding screen's state, each action reduced by [EsiaBindReducer] (R8's `esia.N_2`;
 * `app.reactive.MultiCaseFunction` 23 is its page's redirect callback, `SwitchFunction2` 5 hands it to
 * the binding screen as its view model). [d] is its saved state by key, as
 * `app.flow.DelegatingCollector` 4 alone uses it (it keeps the last state there under "KEY_STATE"; nothing reads
 * it back, a guess).
 */
class EsiaBindPage : ViewModel() {

    val d: MutableMap<String, Any?> = HashMap()

    private val mutableState = MutableStateFlow(ChooserMarker())

    val state: StateFlow<ChooserMarker> get() = mutableState

    fun reduce(action: QueryHost) {
        mutableState.value = with(EsiaBindReducer) { mutableState.value.reduce(action) }
    }

    /**
     * The page came back to the binding screen: bound under the task its address names
     * (`task_id`), or failed (the parameter's name a guess).
     */
    fun intents(redirect: EsiaRedirect) {
        val taskId = redirect.uri.getQueryParameter("task_id")
        reduce(
            if (taskId != null) OnBindingResult(EsiaSuccess(taskId))
            else EsiaError(IllegalStateException("ESIA binding returned no task: ${redirect.uri}"))
        )
    }
}
