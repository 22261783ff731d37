/*
 * Turns each StartSloth router action into a ShowSloth state by building and starting a sloth
 * session from the factory's dependencies and performer router. Each new session cancels the
 * previous session's forwarding job. It then launches three collectors that pass the session's
 * events, results and state on to bouncerEvents. The forwarding job is a child of the caller's
 * Job, so it ends when the caller is cancelled or a newer session starts.
 */
package com.yandex.passport.internal.ui.bouncer.model.middleware

import com.yandex.passport.common.mvi.Middleware2
import com.yandex.passport.internal.ui.bouncer.model.BouncerEvents
import com.yandex.passport.internal.ui.bouncer.model.ShowSloth
import com.yandex.passport.internal.ui.bouncer.model.SlothState
import com.yandex.passport.internal.ui.bouncer.model.StartSloth
import com.yandex.passport.internal.ui.bouncer.model.sloth.SlothSessionFactory
import component.SlothControllerBuilder as SlothBuilder
import com.yandex.passport.sloth.data.SlothParams
import com.yandex.passport.sloth.dependencies.SlothPerformConfiguration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

internal class SlothMiddleware(
    val slothSessionFactory: SlothSessionFactory,
    val bouncerEvents: BouncerEvents,
): Middleware2<RouterState, ShowSloth, RouterAction, RouterLabel> {
    /**
     * Parent of the latest session's three forwarding coroutines; null until the first session
     * starts.
     */
    private var sessionJob: Job? = null

    /**
     * Other action types are dropped; each StartSloth yields one ShowSloth once startSession
     * returns.
     */
    override fun process(
        actions: Flow<RouterAction>,
    ): Flow<ShowSloth> = actions.filterIsInstance<StartSloth>().map { startSession(it.slothParams) }

    /** [startSession] under the name its suspended call's frame ([ReturnContinuationY0]) re-enters. */
    suspend fun process(slothParams: SlothParams): ShowSloth = startSession(slothParams)

    /**
     * The perform configuration passed to the builder holds only the factory's primary performer
     * router, as a one-element list.
     */
    suspend fun startSession(slothParams: SlothParams): ShowSloth {
        val slothApi = SlothBuilder().run {
            params(slothParams)
            performConfiguration(SlothPerformConfiguration(
                arrayOf(slothSessionFactory.performConfiguration.primarySlothPerformBinder).toList()
            ))
            dependenciesFactory(slothSessionFactory.dependenciesFactory)
            build()
        }.getSession()
        slothApi.resetAndStart(currentCoroutineContext())
        // Forward the session's flows to the bouncer while the calling coroutine is alive and no
        // newer session has been started
        sessionJob?.cancel()
        // Passing the caller's Job as parent means cancelling the caller also cancels forwarding;
        // with no Job in the context the parent is null and the job stands alone.
        val job = Job(currentCoroutineContext()[Job])
        sessionJob = job
        // Adding job to the context makes it the launched coroutine's parent, so the single cancel
        // above stops all three collectors.
        CoroutineScope(currentCoroutineContext() + job).launch {
            slothApi.eventSender.events.collect { bouncerEvents.emit(it) }
        }
        CoroutineScope(currentCoroutineContext() + job).launch {
            slothApi.eventSender.resultFlow.collect { bouncerEvents.emit(it) }
        }
        CoroutineScope(currentCoroutineContext() + job).launch {
            slothApi.stateHolder.observeState().collect { bouncerEvents.emit(it) }
        }
        // The interactor is the same state holder whose states are forwarded above.
        return ShowSloth(
            SlothState(
                params = slothParams,
                interactor = slothApi.stateHolder,
            )
        )
    }
}
