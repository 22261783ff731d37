package com.yandex.passport.internal.ui.common.web

import com.yandex.passport.internal.properties.PassportProperties2
import com.yandex.passport.api.ParcelableFilter

/** The web layout's error layout maker: [ErrorLayoutProvider] under the name the web layout calls. */
typealias ErrorLayoutFactory = ErrorLayoutProvider

/** The progress background the host gives the web layout: none (the host's properties hold none; core's file). */
val PassportProperties2.progressBackground: ParcelableFilter? get() = null
