/*
 * A UiEvent2 that carries one payload string; equality compares that string.
 */
package com.yandex.passport.sloth.ui

data class OnJsCommand(val payload: String) : UiEvent2
