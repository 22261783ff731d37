/*
 * Supplies the web view's extra headers, which are an empty map unless the caller passes some.
 */
package com.yandex.passport.internal.ui.sloth

import com.yandex.passport.sloth.ui.dependencies.WebViewSettings

internal class SlothWebViewSettings(override val headers: Map<String, String> = mapOf()) : WebViewSettings
