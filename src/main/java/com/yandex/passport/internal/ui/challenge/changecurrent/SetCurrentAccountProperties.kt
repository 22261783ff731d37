/*
 * Holds the optional account uid, the progress display settings and the theme for the
 * set-current-account screen.
 */
package com.yandex.passport.internal.ui.challenge.changecurrent

import com.yandex.passport.common.core.Uid
import com.yandex.passport.common.ui.UiStyle
import com.yandex.passport.common.ui.progress.ProgressProperties

data class SetCurrentAccountProperties(
    val uid: Uid?,
    val progressProperties: ProgressProperties,
    val theme: UiStyle
) {
    companion object {
        /**
         * Progress settings for callers that supply none of their own.
         */
        val defaultProgressProperties = ProgressProperties.DEFAULT
    }
}
