package com.yandex.passport.internal.ui.sloth.screen

import android.app.Activity
import com.yandex.passport.internal.ui.sloth.SlothWebViewSettings
import com.yandex.passport.internal.ui.sloth.StandaloneSlothComponentBuilder
import com.yandex.passport.sloth.SlothController
import com.yandex.passport.sloth.data.SlothParams
import com.yandex.passport.sloth.ui.SlothCancelEvent
import com.yandex.passport.sloth.ui.dependencies.SlothDependencies
import com.yandex.passport.sloth.ui.dependencies.SlothWishConsumer

/**
 * The embedded web sign-in screen's component for [activity] (the web-authn, web card and delete
 * screens' components give it, `getSlothScreenComponentBuilder`).
 * Its session, for the given params, is made as the standalone screens' is
 * ([StandaloneSlothComponentBuilder]) and started by the screen's view model
 * ([SlothScreenViewModelFactory]); its pages load with the given headers, and the screen's UI
 * wishes go to the given callback. A host that holds the page's session (the web card's view model)
 * gives it ([session]): the screen shows that one.
 */
internal class SlothScreenComponentBuilderImpl(private val activity: Activity) : SlothScreenComponentBuilder {
    private lateinit var params: SlothParams
    private var headers: Map<String, String> = emptyMap()
    private var onSlothUiWish: (SlothCancelEvent) -> Any? = {}
    private var session: SlothController? = null

    fun session(session: SlothController) = apply { this.session = session }

    override fun setSlothParams(slothParams: SlothParams) = apply { params = slothParams }

    @Suppress("UNCHECKED_CAST")
    override fun setSlothHeaders(map: Map<*, *>) = apply { headers = map as Map<String, String> }

    @Suppress("UNCHECKED_CAST")
    override fun setOnSlothUiWish(function1: Function1<*, *>) = apply { onSlothUiWish = function1 as (SlothCancelEvent) -> Any? }

    override fun build(): SlothScreenComponent {
        val component = StandaloneSlothComponentBuilder().activity(activity).params(params).build()
        val wishes = SlothWishConsumer { onSlothUiWish(it) }
        val settings = SlothWebViewSettings(headers)
        val session = session ?: component.session
        return object : SlothScreenComponent, SlothDependencies by component {
            override fun getViewModelFactory() = SlothScreenViewModelFactory(session)

            override fun getSlothUiInteractor() = session.stateHolder

            override fun getSlothWishConsumer() = wishes

            override fun getSlothWebViewSettings() = settings
        }
    }
}
