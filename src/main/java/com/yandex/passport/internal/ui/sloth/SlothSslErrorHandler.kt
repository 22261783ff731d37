/*
 * Handles web view SSL errors for the sloth UI by passing each error, with the current dispatcher,
 * to one SslErrorResolver. That resolver is built from the given context when the handler is
 * created.
 */
package com.yandex.passport.internal.ui.sloth

import android.content.Context
import android.net.http.SslError
import callbacks.ContextCallback
import com.yandex.passport.common.core.IntentFactory
import com.yandex.passport.internal.core.accounts.CallDispatcher
import sslhandling.SslErrorHandler
import sslhandling.SslErrorResolver

internal class SlothSslErrorHandler(context: Context) : SslErrorHandler {

    val sslErrorDelegate = SslErrorResolver(
        context,
        ContextCallback(context, 1),
        IntentFactory(21)
    )

    override fun onSslError(error: SslError, currentDispatcher: CallDispatcher?): Boolean {
        // The returned Boolean is whatever the resolver decides; this class adds no decision of
        // its own.
        return sslErrorDelegate.resolve(error, currentDispatcher)
    }
}
