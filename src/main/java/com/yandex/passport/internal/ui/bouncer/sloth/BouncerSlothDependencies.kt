/*
 * Bundles what the bouncer's sloth screen needs: the given factory, settings, wish consumer and
 * web view settings, plus a transition style picked from the theme flag, and lazily builds a
 * challenge from itself.
 */
package com.yandex.passport.internal.ui.bouncer.sloth

import com.yandex.passport.internal.properties.PassportProperties
import com.yandex.passport.internal.ui.sloth.StandaloneSlothComponent
import com.yandex.passport.sloth.ui.dependencies.DarkBackgroundStyle
import com.yandex.passport.sloth.ui.dependencies.LightBackgroundStyle
import com.yandex.passport.internal.ui.sloth.SlothWebViewSettings
import com.yandex.passport.sloth.ui.dependencies.BackgroundStyle as ClassNames

internal class BouncerSlothDependencies(
    val dependenciesFactory: StandaloneSlothComponent,
    val slothUiSettings: SlothUiSettings,
    val wishConsumer: BouncerSlothWishConsumer,
    val slothWebViewSettings: SlothWebViewSettings,
    passportProperties: PassportProperties
) {
    val transitionStyle: ClassNames = if (passportProperties.isLightTheme) LightBackgroundStyle.INSTANCE else DarkBackgroundStyle.INSTANCE
    /**
     * Built on first read from this finished object, so the factory sees every field above; later
     * reads reuse it.
     */
    val challenge by lazy { dependenciesFactory.create(this) }
}
