package com.yandex.passport.sloth.ui

/** A script that the library runs in the sign-in web page. */
interface JsCommand : WebViewCommand
