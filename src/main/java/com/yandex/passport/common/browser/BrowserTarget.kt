package com.yandex.passport.common.browser

/** The browser a url was opened in (`ui/browser/SocialBrowserActivity` reads it). */
class BrowserTarget(@JvmField val packageName: String?)
