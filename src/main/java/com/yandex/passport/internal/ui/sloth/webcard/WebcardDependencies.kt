package com.yandex.passport.internal.ui.sloth.webcard

import com.yandex.passport.internal.ui.sloth.StandaloneSlothComponent as SlothDependenciesFactory
import com.yandex.passport.sloth.ui.dependencies.SlothWishConsumer
import com.yandex.passport.internal.ui.sloth.ActivitySlothDependencies
import com.yandex.passport.internal.ui.sloth.StandaloneSlothComponentBuilder
import com.yandex.passport.sloth.ui.SlothUiController
import com.yandex.passport.sloth.ui.dependencies.SlothViewDependencies as SlothUiSettings

internal class WebcardDependencies(
    val dependenciesFactory: SlothDependenciesFactory,
    val wishConsumer: SlothWishConsumer,
    val slothUiSettings: SlothUiSettings,
) {
    /**
     * The form `ServiceFactory` kind 7 builds: the activity's wish consumer, the page's UI controller and
     * the view settings. The component is the standalone screens' for that activity (a guess: the
     * controller has no part in the card's UI dependencies).
     */
    @Suppress("UNUSED_PARAMETER")
    constructor(activityDependencies: ActivitySlothDependencies, uiController: SlothUiController, viewDependencies: SlothUiSettings) :
        this(StandaloneSlothComponentBuilder().activity(activityDependencies.activity).standalone(), activityDependencies, viewDependencies)

    /**
     * Built once on first access. The default lazy mode synchronizes concurrent first reads.
     */
    val dependencies by lazy(WebcardSupplier(0, this))
}
