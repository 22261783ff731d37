package com.yandex.passport.internal.ui.bouncer.model

import android.content.Intent

/**
 * Результат фоллбека.
 * [code] - код результата.
 * [data] - вернувшийся интент.
 */
data class OnFallbackResult(val code: Int, val data: Intent?) : BouncerEffect
