package component

import com.yandex.passport.sloth.SlothController
import com.yandex.passport.sloth.data.SlothParams
import com.yandex.passport.sloth.dependencies.SlothDependencies
import com.yandex.passport.sloth.dependencies.SlothPerformConfiguration

/**
 * A web sign-in session's graph from its params and perform configuration, as
 * [SlothControllerBuilder]'s [SlothControllerBuilder.Component] makes it; [dependencies] are the
 * host's, set by the provider (the merged provider `data/network/SwitchingProvider` builds a
 * session with it, kinds 25 and 26).
 */
internal class SlothPerformConfigurationBuilder {
    lateinit var params: SlothParams
    lateinit var performConfiguration: SlothPerformConfiguration
    var dependencies: SlothDependencies? = null

    fun build() = Session(SlothControllerBuilder.Component(params, performConfiguration))

    /** The built graph: its controller, made once. */
    class Session(private val component: SlothControllerBuilder.Component) {
        fun slothController(): SlothController = component.getSession()
    }
}
