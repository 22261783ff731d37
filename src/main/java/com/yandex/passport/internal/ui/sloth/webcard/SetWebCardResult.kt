/*
 * Wraps a WebCardStateType result as a WebCardMarker that compares by value.
 */
package com.yandex.passport.internal.ui.sloth.webcard

internal data class SetWebCardResult(val webCardResult: WebCardStateType) : WebCardMarker
