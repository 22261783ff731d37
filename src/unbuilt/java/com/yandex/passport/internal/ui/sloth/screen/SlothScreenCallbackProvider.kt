package com.yandex.passport.internal.ui.sloth.screen

import com.yandex.passport.internal.ui.sloth.SlothWebViewSettings
import com.yandex.passport.sloth.ui.SlothCancelEvent
import com.yandex.passport.sloth.ui.dependencies.SlothWishConsumer
import dagger.internal.Provider

class SlothScreenCallbackProvider(
    private val component: SlothScreenComponent,
    private val delegate: Ga.d_2<*>,
    private val kind: Int
) : Provider<Any?> {

    /**
     * Kind 0 expects a string map in delegate.a_5; any other kind expects a SlothCancelEvent
     * callback, wrapped as a SlothWishConsumer.
     */
    @Suppress("UNCHECKED_CAST")
    override fun get(): Any = when (kind) {
        0 -> SlothWebViewSettings(delegate.a_5 as Map<String, String>)
        else -> {
            val onSlothUiWish = delegate.a_5 as (SlothCancelEvent) -> Unit
            SlothWishConsumer { onSlothUiWish(it) }
        }
    }
}
