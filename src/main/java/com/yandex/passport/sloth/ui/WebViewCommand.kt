package com.yandex.passport.sloth.ui

/** What the session tells the screen's web view to do ([WebViewCommandHandler]). */
interface WebViewCommand

/** Open [url] in the web view. */
data class LoadUrlCommand(val url: String) : WebViewCommand

/** Load the web view's page again. */
object ReloadCommand : WebViewCommand
