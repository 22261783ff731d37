package com.yandex.passport.internal.ui.sloth

import com.yandex.passport.sloth.ui.dependencies.SlothViewDependencies

class SlothDependencies(
    private val dependenciesFactory: StandaloneSlothComponent,
    private val wishConsumer: ActivitySlothDependencies,
    private val slothUiSettings: SlothViewDependencies,
) {

    /**
     * Built on the first uiSelf read and then reused, so the builder runs at most once.
     */
    private val uiLazy = lazy {
        dependenciesFactory.slabUiBuilder()
            .activitySlothDependencies(wishConsumer)
            .sloth(slothUiSettings)
            .build()
    }

    val uiSelf
        get() = uiLazy.value
}
