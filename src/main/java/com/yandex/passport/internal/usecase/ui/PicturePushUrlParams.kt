package com.yandex.passport.internal.usecase.ui

import com.yandex.passport.common.core.Uid

/** A picture push's page: its sign-in track, the push's picture variant, the ui language, the account. */
internal data class PicturePushUrlParams(
    val trackId: String?,
    val variant: String?,
    val language: String?,
    val uid: Uid,
)
