package com.yandex.passport.internal.ui.common.web

import com.yandex.passport.internal.config.WhiteListRegexConfigStorage
import com.yandex.passport.internal.network.BaseUrlDispatcher
import com.yandex.passport.internal.sloth.SlothContext
import com.yandex.passport.internal.sloth.UrlChecker

/**
 * Written (in no file; `badges/ServiceFactory` kind 6 makes it, no file calls a member): the host's
 * web URL checker of the web sign-in, over the white-list patterns the config refresher stores, the
 * host's licence pages and the backend's base url.
 */
internal class WebUrlChecker(
    val regexConfigStorage: WhiteListRegexConfigStorage,
    val slothContext: SlothContext,
    val baseUrlDispatcher: BaseUrlDispatcher,
) : UrlChecker
