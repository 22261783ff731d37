package com.yandex.passport.internal.ui.sloth.webcard

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.yandex.passport.internal.sloth.performers.webcard.WebCardItem
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

/**
 * The web card screen's view model, whose items ([uiEvents]: a popup size, a password change, an
 * error) go to the listener its screen registered ([WebCardListenerLambda] registers the card
 * screen's listener with its [dependencies]). [WebCardViewModel] is it.
 */
internal abstract class WebCardScreenViewModel : ViewModel() {

    val uiEvents = MutableSharedFlow<WebCardItem>(extraBufferCapacity = 16)

    @JvmField
    val dependencies = WebCardListeners(this)
}

/**
 * The screen's listener of the card's items (the type of [WebCardScreenViewModel.dependencies]). A
 * registered [WebCardEventCollector] gets each item that comes after, through
 * [WebCardPerformerLambda]; a new registration (the screen shown again) replaces the last.
 */
internal class WebCardListeners(private val viewModel: WebCardScreenViewModel) {
    private var job: Job? = null

    fun register(listener: WebCardEventSink) {
        @Suppress("UNCHECKED_CAST")
        val perform = WebCardPerformerLambda(listener as WebCardEventCollector, null) as suspend (WebCardItem) -> Unit
        job?.cancel()
        job = viewModel.viewModelScope.launch { viewModel.uiEvents.collect { perform(it) } }
    }
}
