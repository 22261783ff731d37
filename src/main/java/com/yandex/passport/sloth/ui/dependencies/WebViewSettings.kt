package com.yandex.passport.sloth.ui.dependencies

/** How the sign-in web view loads its pages: the extra request [headers] sent with a url it loads. */
interface WebViewSettings {
    val headers: Map<String, String>
}
