package com.yandex.passport.internal.clipboard

import android.content.ClipboardManager

/**
 * Written (no file holds it; `ErrorPresenter` and `authsdk/ErrorSlabComponent` read it, the merged
 * provider makes it from the system's [ClipboardManager]): where the error screens copy their
 * details to; null where the system gives no clipboard.
 */
class ClipboardController(val clipboardManager: ClipboardManager?)
