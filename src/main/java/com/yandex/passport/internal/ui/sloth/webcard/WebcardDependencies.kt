package com.yandex.passport.internal.ui.sloth.webcard

import com.yandex.passport.internal.ui.sloth.StandaloneSlothComponent as SlothDependenciesFactory
import com.yandex.passport.sloth.ui.dependencies.SlothWishConsumer
import com.yandex.passport.sloth.ui.dependencies.SlothViewDependencies as SlothUiSettings

internal class WebcardDependencies(
    val dependenciesFactory: SlothDependenciesFactory,
    val wishConsumer: SlothWishConsumer,
    val slothUiSettings: SlothUiSettings,
) {
    /**
     * Built once on first access. The default lazy mode synchronizes concurrent first reads.
     */
    val dependencies by lazy(WebcardSupplier(0, this))
}
