/*
 * Turns one value from a wrapped provider into a dependency for the sloth screen, and the integer
 * kind picks which conversion each get call applies.
 */
package com.yandex.passport.internal.ui.sloth.screen

import android.content.Context
import com.yandex.passport.internal.ui.sloth.SlothDependenciesFactory
import com.yandex.passport.internal.ui.sloth.SlothSslErrorHandler
import com.yandex.passport.sloth.SlothController
import com.yandex.passport.sloth.data.SlothParams
import com.yandex.passport.sloth.dependencies.SlothDependencies
import dagger.internal.Provider

class SlothScreenDependencyProvider(
    private val component: SlothScreenComponent,
    private val delegate: Provider<*>,
    private val kind: Int
) : Provider<Any?> {

    /**
     * The delegate is read and cast again on every call, so a delegate of the wrong type for its
     * kind throws ClassCastException. Any kind above 3 returns the params' config.
     */
    override fun get(): Any? = when (kind) {
        0 -> (delegate.get() as SlothDependenciesFactory).createDependencies()
        1 -> SlothSslErrorHandler(delegate.get() as Context)
        2 -> (delegate.get() as SlothController).stateHolder
        3 -> (delegate.get() as SlothDependencies).urlProvider
        else -> (delegate.get() as SlothParams).config
    }
}
