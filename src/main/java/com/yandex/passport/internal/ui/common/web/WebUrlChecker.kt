package com.yandex.passport.internal.ui.common.web

import com.yandex.passport.internal.config.WhiteListRegexConfigStorage
import com.yandex.passport.internal.network.BaseUrlDispatcher
import com.yandex.passport.internal.sloth.SlothContext
import com.yandex.passport.internal.sloth.UrlChecker

/**
 * The host's web URL checker of the web sign-in, over the white-list patterns the config refresher
 * stores, the host's licence pages and the backend's base url (`badges/ServiceFactory` kind 6 makes
 * it, nothing calls a member).
 */
internal class WebUrlChecker(
    val regexConfigStorage: WhiteListRegexConfigStorage,
    val slothContext: SlothContext,
    val baseUrlDispatcher: BaseUrlDispatcher,
) : UrlChecker
