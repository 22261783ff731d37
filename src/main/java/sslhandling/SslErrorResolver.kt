package sslhandling

import android.content.Context
import android.net.http.SslError
import callbacks.ContextCallback
import com.yandex.passport.common.core.IntentFactory
import com.yandex.passport.internal.core.accounts.CallDispatcher

/**
 * Decides a web page's certificate error for the web sign-in (`SlothSslErrorHandler`): a page
 * whose certificate does not verify is refused (false: the web view cancels the load), whatever
 * the error and the dispatcher.
 */
class SslErrorResolver(
    private val context: Context,
    private val callback: ContextCallback,
    private val intentFactory: IntentFactory,
) {
    fun resolve(error: SslError, currentDispatcher: CallDispatcher?): Boolean = false
}
