package com.yandex.passport.internal.clipboard

import android.content.ClipboardManager

/**
 * Where the error screens copy their details to; null where the system gives no clipboard
 * (`ErrorPresenter` and `authsdk/ErrorSlabComponent` read it, the merged provider makes it from the
 * system's [ClipboardManager]).
 */
class ClipboardController(val clipboardManager: ClipboardManager?)
