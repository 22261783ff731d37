package com.yandex.passport.internal.ui.common

import com.yandex.passport.api.Size
import com.yandex.passport.api.SizedParcelable

/**
 * The size a progress view takes, the one its properties give, else one that wraps its content (the
 * progress screen `ProgressView` reads it).
 */
fun SizedParcelable?.toSize(): Size = this?.size ?: Size(-2, -2)
