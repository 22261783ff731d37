/*
 * Groups the view-based screen's display settings under SlothInitialParams: its styles, web view
 * configuration, sizing and whether it runs fullscreen.
 */
package com.yandex.passport.sloth.ui.dependencies

import com.yandex.passport.internal.ui.sloth.SlothWebViewConfig

interface SlothViewDependencies : SlothInitialParams {
    val backgroundStyle: BackgroundStyle

    val webViewConfig: SlothWebViewConfig

    /**
     * The progress style is an ImageSetting, unlike the background and transition styles, which
     * are both BackgroundStyle.
     */
    val progressStyle: ImageSetting

    val transitionStyle: BackgroundStyle

    /**
     * PresetSizeProvider and CustomSizeProvider are the implementations in this package.
     */
    val sizeProvider: SizeProvider

    val isFullscreen: Boolean
}
