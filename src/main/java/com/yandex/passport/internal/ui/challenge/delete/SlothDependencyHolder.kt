/*
 * Holds what the sloth web screen needs and builds its UI dependencies only on the first read of
 * slothComponent, passing the wish consumer, UI settings and WebView settings to
 * createUiDependencies. Later reads reuse that one instance.
 */
package com.yandex.passport.internal.ui.challenge.delete

import com.yandex.passport.internal.ui.bouncer.sloth.SlothUiSettings
import com.yandex.passport.internal.ui.sloth.StandaloneSlothComponent as SlothDependenciesFactory
import com.yandex.passport.sloth.ui.dependencies.SlothWishConsumer
import com.yandex.passport.sloth.ui.dependencies.SlothDependencies2 as SlothViewModel
import com.yandex.passport.sloth.ui.dependencies.WebViewSettings as SlothWebViewSettings

/**
 * Lazily builds the sloth screen from the given dependencies.
 */
internal class SlothDependencyHolder(
    val dependenciesFactory: SlothDependenciesFactory,
    val baseSlothUiSettings: SlothUiSettings,
    val wishConsumer: SlothWishConsumer,
    val slothWebViewSettings: SlothWebViewSettings,
) {
    /**
     * Kotlin's lazy is synchronized by default, so concurrent first reads still create only one
     * instance.
     */
    val slothComponent: Lazy<SlothViewModel> = lazy {
        dependenciesFactory.createUiDependencies(wishConsumer, baseSlothUiSettings, slothWebViewSettings)
    }
}
