/*
 * Exception holding a list of errors, joined by commas into its message.
 */
package com.yandex.passport.data.exceptions

class ErrorListException(
    val errors: List<*>
) : Exception(
    errors.joinToString(",")
)
