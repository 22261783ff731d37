package com.yandex.passport.internal.ui.sloth.webcard

import android.os.Bundle
import androidx.core.os.BundleCompat
import androidx.lifecycle.viewModelScope
import com.yandex.passport.internal.push.PushService
import com.yandex.passport.internal.report.reporters.DataReporter
import com.yandex.passport.internal.sloth.performers.webcard.WebCardClient
import com.yandex.passport.internal.ui.bouncer.model.sloth.SlothSessionFactory
import com.yandex.passport.internal.sloth.performers.webcard.ShowError
import com.yandex.passport.internal.usecase.SelectPictureParams
import com.yandex.passport.internal.usecase.SelectPushPictureUseCase
import com.yandex.passport.sloth.SlothController
import com.yandex.passport.sloth.data.PictureSelection
import com.yandex.passport.sloth.data.PictureSuccess
import com.yandex.passport.sloth.data.SlothAction
import com.yandex.passport.sloth.data.SlothParams
import com.yandex.passport.sloth.dependencies.SlothPerformConfiguration
import com.yandex.passport.sloth.ui.WebViewCommand
import component.SlothControllerBuilder
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * The web card's view model (as its users show it: [WebCardViewModelFactory]'s arguments and the
 * coroutines that run on it): the card's web sign-in session ([slothSession]),
 * made from [slothSessionFactory] on the params the card was opened with and started with the view
 * model; the items that the card's commands and failures hand its screen ([uiEvents], to the listener that
 * the screen registers: [WebCardScreenViewModel]); the session's wishes and
 * results for the card ([commandEvents], [resultEvents]); the web
 * view's last command of the session ([state], through [handleState]).
 */
internal class WebCardViewModel(
    private val inputParams: WebCardInputParams,
    private val slothSessionFactory: SlothSessionFactory,
    val notificationHelper: PushService,
    val eventSender: WebCardClient,
    val webCardReporter: DataReporter,
    val selectPushPictureUseCase: SelectPushPictureUseCase,
) : WebCardScreenViewModel() {

    val slothSession: SlothController = SlothControllerBuilder()
        .params(params(inputParams))
        .performConfiguration(SlothPerformConfiguration(listOf(slothSessionFactory.performConfiguration.primarySlothPerformBinder)))
        .dependenciesFactory(slothSessionFactory.dependenciesFactory)
        .build()
        .getSession()

    /** The session's wishes that are the card's events, and the card's results ([WebCardStateCollector], [WebCardEventCollector2]). */
    val commandEvents = MutableSharedFlow<WebCardEvent>(extraBufferCapacity = 16)

    val resultEvents = MutableSharedFlow<WebCardMarker>(replay = 1)

    /** The params the card was opened with (its page shows in the embedded screen). */
    val slothParams: SlothParams get() = params(inputParams)

    private val webViewState = MutableStateFlow<WebViewCommand?>(null)

    val state: StateFlow<WebViewCommand?> get() = webViewState

    init {
        viewModelScope.launch { WebCardInitCoroutine2(this@WebCardViewModel)(this) }
    }

    fun handleState(command: WebViewCommand) {
        webViewState.value = command
    }

    /** The picture push's command the card answers, its data the user's pick ([PictureSelection]): [sendCommand] sends it. */
    var pictureCommand: SlothAction? = null

    /**
     * The user's pick [selectedPicture] of [command]'s push pictures, sent to its track (frame
     * `WebCardFetchContinuation`): the pick once the track took it.
     */
    @JvmName("fetch")
    suspend fun fetch(command: SlothAction?, selectedPicture: Int): Result<PictureSuccess> {
        command ?: return Result.failure(IllegalStateException("No picture push"))
        val trackId = command.trackId ?: return Result.failure(IllegalStateException("A picture push without a track"))
        return selectPushPictureUseCase.runOnDispatcher(SelectPictureParams(selectedPicture, command.uid, trackId))
    }

    override fun onCleared() {
        slothSession.close()
    }

    companion object {
        /**
         * Sends the pick of the card's picture command ([pictureCommand], frame `WebCardSendContinuation`):
         * the track's answer goes to the session, a failure to the card's screen.
         */
        @JvmStatic
        suspend fun sendCommand(viewModel: WebCardViewModel) {
            val command = viewModel.pictureCommand ?: return
            val response = command.data as? PictureSelection ?: return
            viewModel.fetch(command, response.selectedPicture)
                .onSuccess { viewModel.slothSession.eventSender.post(it) }
                .onFailure { viewModel.uiEvents.emit(ShowError(it)) }
        }

        /** The card's params: given as they are, or in its bundle under the key the sloth screens use. */
        private fun params(input: WebCardInputParams): SlothParams = when (input) {
            is WebCardDataParams -> input.data
            else -> checkNotNull(
                BundleCompat.getParcelable((input as WebCardBundleParams).bundle ?: Bundle(), "SlothParams", SlothParams::class.java)
            ) { "can't get required parcelable SlothParams" }
        }
    }
}
