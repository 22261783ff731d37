/*
 * Runs the delete-forever challenge. createInteractor builds a per-challenge component, keeps its
 * DeleteChallengeViewModel in model and returns it; the other entry points forward work to that
 * model. processAction turns a DeleteForeverState into a result, a restart or a submit, and
 * onEvent turns a user action into a UI state. startSlothSession starts a sloth session whose
 * outputs, events and commands are collected back into this view model. createInteractor must run
 * first, because any earlier read of the lateinit model throws
 * UninitializedPropertyAccessException.
 */
package com.yandex.passport.internal.ui.challenge.delete

import androidx.lifecycle.viewModelScope
import com.yandex.passport.api.ChallengeError
import com.yandex.passport.api.ChallengeResult
import com.yandex.passport.common.properties.PropertyValue
import com.yandex.passport.internal.di.PassportDi
import com.yandex.passport.internal.di.component.PassportProcessGlobalComponent
import com.yandex.passport.internal.properties.SlothProperties
import com.yandex.passport.internal.report.EventReporter
import com.yandex.passport.internal.ui.challenge.ChallengeData
import com.yandex.passport.internal.ui.challenge.ChallengeModel
import com.yandex.passport.internal.ui.challenge.ChallengeViewModel
import com.yandex.passport.sloth.data.SlothParams
import com.yandex.passport.sloth.data.SlothTimeData
import com.yandex.passport.internal.ui.challenge.ChallengeData as ChallengeDataBase
import app.util2.Helpers
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import mapping.toSlothTheme
import slothdi.SlothComponentBuilder

internal class DeleteForeverViewModel : ChallengeViewModel<ChallengeDataBase>() {

    /**
     * Fetched once per instance from the process-wide DI; most of the dependencies used below come
     * through it.
     */
    val component: PassportProcessGlobalComponent = PassportDi.getPassportProcessGlobalComponent()

    val webAmReporter: EventReporter = component.webAmReporter

    lateinit var model: DeleteChallengeViewModel

    public override fun createInteractor(challengeData: ChallengeDataBase): ChallengeModel {
        val challengeData2 = challengeData as ChallengeData
        val authorizedAccount = component.accountsRetriever.retrieve().findAccount(challengeData2.uid)
        // If no stored account matches the uid, a password is treated as needed, so the challenge
        // is required.
        val needToEnterPassword = authorizedAccount?.needsPassword() ?: true
        val deleteForeverComponent = component
            .createDeleteForever()
            .challengeData(challengeData2)
            .isChallengeNeeded(needToEnterPassword)
            .viewModel(this)
            .build()
        val vm = deleteForeverComponent.sessionProvider.get()
        // The cast throws ClassCastException if the provider yields another type. model is set
        // before returning so that later actions can reach it.
        vm as DeleteChallengeViewModel
        model = vm
        return vm
    }

    /**
     * The language argument becomes the SlothTimeData timestamp, and the uid's environment after
     * Helpers.uidToCore also selects the sloth environment.
     */
    suspend fun startSlothSession(properties: SlothProperties, language: Long): Any {
        val builder = SlothComponentBuilder()
        val slothTimeData = SlothTimeData(
            timestamp = language,
            uid = Helpers.uidToCore(properties.uid),
            theme = properties.theme.toSlothTheme()
        )
        val slothEnvironment = Helpers.uidToCore(properties.uid).environment
        val slothValues = PropertyValue()
        val slothParams = SlothParams(slothTimeData, slothEnvironment, slothValues)
        builder.params = slothParams
        builder.performConfiguration = component.slothStandalonePerformConfiguration.get()
        builder.dependencies = component.slothDependenciesFactory.get()
        val slothParams2 = builder.build()
        val wrapper = slothParams2.session()
        wrapper.resetAndStart(coroutineContext)
        val authTrack = wrapper.controller.outputs()
        // This scope shares the caller's Job, so the three collectors are its children. The
        // function returns at once, but the caller's job stays active until the collectors end,
        // and cancelling that job stops them.
        val scope = CoroutineScope(coroutineContext)
        scope.launch(block = DeleteChallengeEmitter0(authTrack, this))
        val slothListeners = wrapper.listeners
        val flow = slothListeners.events
        scope.launch(block = DeleteChallengeEmitter1(flow, this))
        val flow2 = slothListeners.commands
        scope.launch(block = DeleteChallengeEmitter2(flow2, this))
        // Tie the session's lifetime to the calling coroutine's job.
        val job = coroutineContext[Job]
        // If the context holds no Job, the handler is never registered.
        job?.invokeOnCompletion(ErrorFlow(wrapper, 0))
        return wrapper.controller
    }

    public final fun processAction(state: DeleteForeverState) {
        // model is read inside the coroutine, so the lateinit check fails when the coroutine runs
        // rather than at the call.
        viewModelScope.launch {
            val model = model
            when (state) {
                // Success and Cancelled finish with a ChallengeResult, and Failure wraps its error
                // in ChallengeError; Restart and Submit go to the model without emitting a result.
                DeleteForeverState.Succeeded -> model.results.emit(FinishWithResult(ChallengeResult.Success))
                DeleteForeverState.Cancelled -> model.results.emit(FinishWithResult(ChallengeResult.Cancelled))
                DeleteForeverState.Restart -> model.restart()
                DeleteForeverState.Submit -> model.submit()
                is DeleteForeverState.Failure -> model.results.emit(FinishWithResult(ChallengeError(state.error)))
            }
        }
    }

    /**
     * The user's answer to the delete question: a confirmed deletion takes the account off the
     * device; a cancelled one ends the screen with nothing deleted.
     */
    fun onEvent(action: DeleteForeverUserAction) {
        viewModelScope.launch {
            when (action) {
                // Confirm gives the model the loading UI state, and cancel gives it the idle one.
                DeleteForeverUserAction.CONFIRM -> model.handleAction(DeleteForeverUiState.loading)
                DeleteForeverUserAction.CANCEL -> model.handleAction(DeleteForeverUiState.idle)
            }
        }
    }
}
