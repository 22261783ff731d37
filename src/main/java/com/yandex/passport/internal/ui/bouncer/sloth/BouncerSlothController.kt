package com.yandex.passport.internal.ui.bouncer.sloth

import android.app.Activity
import com.yandex.passport.internal.properties.PassportProperties
import com.yandex.passport.internal.properties.ProgressProperties
import com.yandex.passport.internal.ui.bouncer.BouncerWishSource
import com.yandex.passport.internal.ui.bouncer.model.SlothState
import com.yandex.passport.internal.ui.sloth.SlothWebViewConfig
import com.yandex.passport.internal.ui.sloth.SlothWebViewSettings
import com.yandex.passport.internal.ui.sloth.StandaloneSlothComponentBuilder

/**
 * The bouncer's web sign-in: for a [SlothState]'s session, its view ([BouncerSlothView]), its UI
 * made by [BouncerSlothDependencies] from the standalone screen's component, its wishes the
 * bouncer's (the bouncer renderer's graph hands it in).
 */
internal class BouncerSlothController(
    private val progressProperties: ProgressProperties,
    private val passportProperties: PassportProperties,
    private val wishSource: BouncerWishSource,
) {
    fun view(activity: Activity, state: SlothState): BouncerSlothView {
        val standalone = StandaloneSlothComponentBuilder().activity(activity).params(state.params).build().standalone
        val dependencies = BouncerSlothDependencies(
            standalone, SlothUiSettings(progressProperties, SlothWebViewConfig(), passportProperties),
            BouncerSlothWishConsumer(wishSource), SlothWebViewSettings(), passportProperties,
        )
        return BouncerSlothView(activity, progressProperties.isFullscreen, dependencies.challenge)
    }
}
