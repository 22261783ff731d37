/*
 * Bouncer state carrying a result code and an optional Intent of data.
 */
package com.yandex.passport.internal.ui.bouncer.model

import android.content.Intent

data class ProcessFallbackResult(
    val code: Int,
    val data: Intent?
) : BouncerState
