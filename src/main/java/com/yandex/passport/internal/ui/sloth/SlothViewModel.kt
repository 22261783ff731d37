/*
 * Builds a SlothController from the process-wide component and starts it. Its wish, result and
 * state flows go to collectors tagged 0, 1 and 2, and the state holder is returned. The collectors
 * are children of the caller's job, not of viewModelScope, so cancelling the caller stops them,
 * and while they run the caller's job cannot complete.
 */
package com.yandex.passport.internal.ui.sloth

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.yandex.passport.internal.di.PassportDi
import com.yandex.passport.internal.di.component.PassportProcessGlobalComponent
import com.yandex.passport.internal.report.TimeTracker
import com.yandex.passport.sloth.SlothController
import com.yandex.passport.sloth.data.SlothParams
import component.SlothControllerBuilder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

internal class SlothViewModel : ViewModel(), CoroutineScope {

    /**
     * Set only by startSession; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var session: SlothController

    private val reporter = TimeTracker()

    /**
     * A replay of one gives a late collector the most recent value.
     */
    val eventChannel = MutableSharedFlow<Any?>(1)

    val resultChannel = MutableSharedFlow<Any?>(1)

    override val coroutineContext: CoroutineContext
        get() = viewModelScope.coroutineContext

    suspend fun startSession(standaloneSlothProperties: SlothParams): SlothStateHolder {
        val standaloneComponent: PassportProcessGlobalComponent = PassportDi.getPassportProcessGlobalComponent()

        session = SlothControllerBuilder()
            .params(standaloneSlothProperties)
            .performConfiguration(standaloneComponent.getSlothStandalonePerformConfiguration().get())
            .dependenciesFactory(standaloneComponent.getSlothDependenciesFactory().get())
            .build()
            .getSession()
        session.resetAndStart(currentCoroutineContext())

        val first = session.eventSender.wishFlow
        val second = session.eventSender.resultFlow
        val third = session.stateHolder.observeState()

        val launchContext = CoroutineScope(currentCoroutineContext())
        launchContext.launch { collectFirstFlow(first, this@SlothViewModel) }
        launchContext.launch { collectSecondFlow(second, this@SlothViewModel) }
        launchContext.launch { collectThirdFlow(third, this@SlothViewModel) }

        return session.stateHolder
    }
}
