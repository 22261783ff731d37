/*
 * Wraps a throwable so an error can travel as a web card item.
 */
package com.yandex.passport.internal.sloth.performers.webcard

internal data class ShowError(
    val throwable: Throwable,
) : WebCardItem
