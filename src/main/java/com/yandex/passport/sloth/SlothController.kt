package com.yandex.passport.sloth

import kotlinx.coroutines.flow.Flow
import com.yandex.passport.sloth.command.CommandHandler
import com.yandex.passport.sloth.data.SlothParams
import com.yandex.passport.sloth.ui.SlothEventSink
import com.yandex.passport.sloth.ui.UiEventProcessor
import com.yandex.passport.sloth.url.InitialUrlProvider
import com.yandex.passport.sloth.url.ResourceUrlMappings
import com.yandex.passport.sloth.url.UrlNavigator
import java.io.Closeable
import kotlin.coroutines.CoroutineContext

internal class SlothController(
    val params: SlothParams,
    val commandInterpreter: CommandHandler,
    val eventSender: EventSender,
    private val urlProcessor: UrlNavigator,
    private val coroutineScope: SlothScope,
    private val initialUrlProvider: InitialUrlProvider,
    private val uiEventProcessor: UiEventProcessor,
    private val bundleCache: ResourceUrlMappings,
    private val reporter: Reporter
): Closeable {
    /** What the session's screen sends it (its UI events), handed to [eventSender] in the session's scope. */
    @JvmField
    val uiEventSink = SlothEventSink(coroutineScope, eventSender)

    val stateHolder = SlothInteractor(
        controller = this
    )

    /** The session's events and results as the page sends them (its wishes aside). */
    fun outputs(): Flow<Any> = eventSender.resultFlow

    /** The session's scope replaced by a child of [newContext]'s job (the web card's init: the first half of [resetAndStart]). */
    fun reset(newContext: CoroutineContext) = coroutineScope.reset(newContext)

    suspend fun startSession() {
        // Reported before the initial URL lookup, so the session start is logged even if the
        // lookup throws.
        reporter.report(ResetPageState(
            eventName = SlothReportEvent.SESSION_START,
            parameters = mapOf("variant" to params.data.toString()))
        )
        stateHolder.loadUrl(initialUrlProvider.getInitialUrl(params.data))
    }

    /**
     * After close, work launched on the scope starts cancelled until resetAndStart installs a new
     * job.
     */
    override fun close() {
        coroutineScope.close()
    }

    /**
     * Reset comes first so the new session runs under a fresh job parented to newContext rather
     * than the old or cancelled one.
     */
    suspend fun resetAndStart(newContext: CoroutineContext) {
        coroutineScope.reset(newContext)
        startSession()
    }
}
