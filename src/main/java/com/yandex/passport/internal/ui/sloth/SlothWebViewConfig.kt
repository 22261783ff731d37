package com.yandex.passport.internal.ui.sloth

import androidx.annotation.ColorRes
import com.yandex.passport.R

/**
 * The colours of the web sign-in's page frame and of its error texts and progress (the sloth UI's
 * settings name it, `SlothViewDependencies.webViewConfig`, and its error views read
 * [backgroundColor] and [textColor]). The settings' presets (`SlothDependencies2`) make the
 * default one.
 */
class SlothWebViewConfig @JvmOverloads constructor(
    @ColorRes val backgroundColor: Int = R.color.passport_sloth_background,
    @ColorRes val textColor: Int = R.color.passport_sloth_text,
)
