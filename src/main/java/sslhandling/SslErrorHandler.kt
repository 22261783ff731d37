package sslhandling

import android.net.http.SslError
import com.yandex.passport.internal.core.accounts.CallDispatcher

/** Decides whether a web page with a certificate error may go on loading. */
interface SslErrorHandler {
    fun onSslError(error: SslError, currentDispatcher: CallDispatcher?): Boolean
}
