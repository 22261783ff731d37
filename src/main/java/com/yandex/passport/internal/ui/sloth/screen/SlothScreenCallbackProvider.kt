package com.yandex.passport.internal.ui.sloth.screen

import com.yandex.passport.internal.ui.sloth.SlothWebViewSettings
import com.yandex.passport.sloth.ui.SlothCancelEvent
import com.yandex.passport.sloth.ui.dependencies.SlothWishConsumer
import dagger.internal.InstanceFactory
import dagger.internal.Provider

class SlothScreenCallbackProvider(
    private val component: SlothScreenComponent,
    private val delegate: InstanceFactory<*>,
    private val kind: Int
) : Provider<Any?> {

    /**
     * Kind 0 expects a string map in delegate; any other kind expects a SlothCancelEvent
     * callback, wrapped as a SlothWishConsumer.
     */
    @Suppress("UNCHECKED_CAST")
    override fun get(): Any = when (kind) {
        0 -> SlothWebViewSettings(delegate.get() as Map<String, String>)
        else -> {
            val onSlothUiWish = delegate.get() as (SlothCancelEvent) -> Unit
            SlothWishConsumer { onSlothUiWish(it) }
        }
    }
}
