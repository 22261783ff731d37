package com.yandex.passport.internal.ui.sloth

import com.yandex.passport.sloth.ui.SlothUi
import com.yandex.passport.sloth.ui.dependencies.SlothViewDependencies

internal class SlothDependencies(
    private val dependenciesFactory: StandaloneSlothComponent,
    private val wishConsumer: ActivitySlothDependencies,
    private val slothUiSettings: SlothViewDependencies,
) {

    /**
     * Built on the first uiSelf read and then reused, so the screen's UI is made at most once.
     */
    private val uiLazy = lazy {
        SlothUi(dependenciesFactory.createUiDependencies(wishConsumer, slothUiSettings))
    }

    val uiSelf
        get() = uiLazy.value
}
