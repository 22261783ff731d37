/*
 * Turns the progress properties and theme flag into the sloth view's settings: progress style,
 * size, background, web view config, transition style and fullscreen flag. Each value is picked
 * once, at construction, by a when over the matching property, so later reads return that first
 * choice.
 */
package com.yandex.passport.internal.ui.bouncer.sloth

import com.yandex.passport.api.BackgroundColor
import com.yandex.passport.api.CustomSize
import com.yandex.passport.api.DefaultProgressBackground
import com.yandex.passport.api.Fixed50DpSize
import com.yandex.passport.api.LottieProgressBackground
import com.yandex.passport.api.MatchParentAltSize
import com.yandex.passport.api.MatchParentSize
import com.yandex.passport.api.NoBackground
import com.yandex.passport.internal.properties.PassportProperties
import com.yandex.passport.internal.properties.ProgressProperties
import com.yandex.passport.internal.ui.sloth.SlothWebViewConfig as SlothThemeResource
import com.yandex.passport.sloth.ui.dependencies.BackgroundStyle
import com.yandex.passport.sloth.ui.dependencies.CustomBackgroundStyle
import com.yandex.passport.sloth.ui.dependencies.CustomSizeProvider
import com.yandex.passport.sloth.ui.dependencies.DarkBackgroundStyle
import com.yandex.passport.sloth.ui.dependencies.LightBackgroundStyle
import com.yandex.passport.sloth.ui.dependencies.LottieProgressStyle
import com.yandex.passport.sloth.ui.dependencies.PresetSizeProvider
import com.yandex.passport.sloth.ui.dependencies.ImageSetting as ProgressStyle
import com.yandex.passport.sloth.ui.dependencies.SizeProvider
import com.yandex.passport.sloth.ui.dependencies.SlothViewDependencies
import com.yandex.passport.sloth.ui.dependencies.BackgroundStyle as ClassNames

internal class SlothUiSettings(
    progressProperties: ProgressProperties,
    defaultSlothThemeResource: SlothThemeResource,
    properties: PassportProperties
) : SlothViewDependencies {
    /**
     * The when has no else branch, so it covers every case of the style type; a lottie style keeps
     * its animation resource id.
     */
    override val progressStyle: ProgressStyle = when (val style = progressProperties.style) {
        is DefaultProgressBackground -> PresetSizeProvider.WRAP_CONTENT
        is LottieProgressBackground -> LottieProgressStyle(style.lottieAnimationResId)
    }

    /**
     * Three fixed sizes map to presets; a custom size passes its width and height in that order,
     * e.g. CustomSize with width 120 and height 80 gives CustomSizeProvider(120, 80).
     */
    override val sizeProvider: SizeProvider = when (val size = progressProperties.size) {
        Fixed50DpSize -> PresetSizeProvider.FIXED_50DP
        MatchParentSize -> PresetSizeProvider.MATCH_PARENT
        MatchParentAltSize -> PresetSizeProvider.WRAP_CONTENT_DEFAULT
        is CustomSize -> CustomSizeProvider(size.width, size.height)
    }

    /**
     * A color background keeps its resource id in a custom style.
     */
    override val backgroundStyle: BackgroundStyle = when (val background = progressProperties.background) {
        NoBackground -> PresetSizeProvider.WRAP_CONTENT_COMPACT
        is BackgroundColor -> CustomBackgroundStyle(background.backgroundResId)
    }

    override val webViewConfig: SlothThemeResource = defaultSlothThemeResource

    /**
     * A var, unlike the other settings, so it can be reassigned after construction; it starts
     * light or dark by the same check BouncerSlothDependencies makes.
     */
    override var transitionStyle: ClassNames = if (properties.isLightTheme) LightBackgroundStyle.INSTANCE else DarkBackgroundStyle.INSTANCE

    override val isFullscreen = progressProperties.isFullscreen
}
