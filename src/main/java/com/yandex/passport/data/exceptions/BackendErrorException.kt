/*
 * Exception carrying a backend error, whose text becomes the exception message.
 */
package com.yandex.passport.data.exceptions

import com.yandex.passport.common.network.BackendError

class BackendErrorException(
    val backendError: BackendError
) : PassportException(backendError.toString())
