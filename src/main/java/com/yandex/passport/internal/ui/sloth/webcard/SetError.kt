/*
 * Wraps a Throwable as a WebCardMarker so an error travels as one value.
 */
package com.yandex.passport.internal.ui.sloth.webcard

internal data class SetError(val error: Throwable) : WebCardMarker
