/*
 * Keeps a context plus a lazy value whose initializer is given this holder and runs only on first
 * access.
 */
package com.yandex.passport.internal.usecase

import android.content.Context
import com.yandex.passport.internal.ui.sloth.webcard.WebcardSupplier

internal class LazyContextHolder(
    val context: Context,
) {
    val lazy: Lazy<*> = lazy(WebcardSupplier(4, this))
}
