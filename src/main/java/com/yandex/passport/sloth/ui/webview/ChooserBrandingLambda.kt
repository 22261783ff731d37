package com.yandex.passport.sloth.ui.webview

import com.yandex.passport.sloth.ui.SlothUi

/**
 * What the sign-in web view's chrome client reports its page's progress to (held by no file;
 * written from its user, [WebViewChromeClient]): the screen's controller.
 */
internal class ChooserBrandingLambda(@JvmField val controller: SlothUi.Controller)
