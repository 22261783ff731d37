/*
 * Effect that carries the UI style, the account uid, and the application, consumer and scope
 * strings for an EsiaBind step.
 */
package com.yandex.passport.internal.ui.sloth.ebs

import com.yandex.passport.common.core.Uid
import com.yandex.passport.common.ui.UiStyle

internal data class EsiaBind(
    val theme: UiStyle,
    val uid: Uid,
    val application: String,
    val consumer: String,
    val scope: String,
) : EbsEffect
