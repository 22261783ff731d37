package slothdi

import com.yandex.passport.internal.ui.sloth.SlothDependenciesFactory
import com.yandex.passport.sloth.SlothController
import com.yandex.passport.sloth.data.SlothParams
import com.yandex.passport.sloth.dependencies.SlothPerformConfiguration
import component.SlothControllerBuilder
import kotlinx.coroutines.flow.Flow
import java.io.Closeable
import kotlin.coroutines.CoroutineContext

/**
 * A web session's builder in the form the delete screen fills it (its params, the standalone perform
 * configuration and the host's dependencies), built through the session graph
 * [SlothControllerBuilder] (the delete screen's view model names it).
 */
internal class SlothComponentBuilder {
    lateinit var params: SlothParams
    lateinit var performConfiguration: SlothPerformConfiguration
    lateinit var dependencies: SlothDependenciesFactory

    fun build(): Component = Component(
        SlothControllerBuilder().params(params).performConfiguration(performConfiguration).dependenciesFactory(dependencies).build()
    )

    class Component internal constructor(private val graph: SlothControllerBuilder.Component) {
        fun session(): Session = Session(graph.getSession())
    }

    /** One session: its [controller] and what its page asks of the host ([listeners]). */
    class Session internal constructor(val controller: SlothController) : Closeable {
        val listeners = Listeners(controller.eventSender.wishFlow, controller.stateHolder.observeState())

        suspend fun resetAndStart(context: CoroutineContext) = controller.resetAndStart(context)

        override fun close() = controller.close()
    }

    /** The page's wishes ([events]) and the web view's commands ([commands]). */
    class Listeners(val events: Flow<Any?>, val commands: Flow<Any?>)
}
