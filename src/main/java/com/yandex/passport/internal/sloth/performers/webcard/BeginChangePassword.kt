/*
 * Carries the change password use case's Result as a web card item.
 */
package com.yandex.passport.internal.sloth.performers.webcard

internal data class BeginChangePassword(val result: Result<Any?>) : WebCardItem
