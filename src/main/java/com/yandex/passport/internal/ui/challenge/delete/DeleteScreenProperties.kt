package com.yandex.passport.internal.ui.challenge.delete

import com.yandex.passport.api.BackgroundColor
import com.yandex.passport.api.CustomSize
import com.yandex.passport.api.LottieProgressBackground
import com.yandex.passport.api.NoBackground
import com.yandex.passport.common.ui.progress.CustomProgressAnimation
import com.yandex.passport.common.ui.progress.CustomProgressBackground
import com.yandex.passport.common.ui.progress.CustomProgressSize
import com.yandex.passport.common.ui.progress.DefaultProgressAnimation
import com.yandex.passport.common.ui.progress.DefaultProgressBackground
import com.yandex.passport.common.ui.progress.DefaultProgressSize
import com.yandex.passport.common.ui.progress.NoProgressBackground
import com.yandex.passport.common.ui.progress.ProgressAppearance
import com.yandex.passport.internal.properties.SlothProperties

/*
 * The delete screen reads them from its properties (`DeleteScreen`).
 */

/**
 * The delete screen's progress model, the second progress property of the sloth properties, built
 * from [SlothProperties.progressProperties]: its animation (the library's, or the lottie resource),
 * background (the theme's, none, or a colour resource at full alpha) and size (the library's 50dp,
 * or a custom width); no delay (no slot carries one).
 */
internal val SlothProperties.loginProgress: ProgressAppearance
    get() {
        val progress = progressProperties
        val animation = when (val style = progress.appearance) {
            is LottieProgressBackground -> CustomProgressAnimation(style.lottieAnimationResId)
            else -> DefaultProgressAnimation(0L)
        }
        val background = when (val filter = progress.backgroundOrNull) {
            null -> DefaultProgressBackground
            is BackgroundColor -> CustomProgressBackground(filter.resId, 1f)
            NoBackground -> NoProgressBackground
        }
        val size = when (val sized = progress.sizedView) {
            is CustomSize -> CustomProgressSize(sized.width)
            else -> DefaultProgressSize
        }
        return ProgressAppearance(animation, background, size, 0L)
    }

/** The extra headers of the screen's web page: the properties' params with a name and a value. */
internal val SlothProperties.extras: Map<String, String>
    get() = params.entries.mapNotNull { (key, value) -> if (key != null && value != null) key to value else null }.toMap()
