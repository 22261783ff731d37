/*
 * Wraps a JavaScript snippet as a JsCommand and prints it as ExecJs(js=…).
 */
package com.yandex.passport.sloth.ui

data class ExecJsCommand(
    val js: String
) : JsCommand {
    override fun toString(): String = "ExecJs(js=$js)"
}
