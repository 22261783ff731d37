package com.yandex.passport.common.browser

/** Written (in no file; `ui/browser/SocialBrowserActivity` reads it): the browser a url was opened in. */
class BrowserTarget(@JvmField val packageName: String?)
