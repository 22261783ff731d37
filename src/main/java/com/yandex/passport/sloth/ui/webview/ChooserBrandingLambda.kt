package com.yandex.passport.sloth.ui.webview

import com.yandex.passport.sloth.ui.SlothUi

/**
 * What the sign-in web view's chrome client, [WebViewChromeClient], reports its page's progress to:
 * the screen's controller.
 */
internal class ChooserBrandingLambda(@JvmField val controller: SlothUi.Controller)
