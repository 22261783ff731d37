/*
 * State holding only a uid, so equality compares that uid alone.
 */
package com.yandex.passport.internal.ui.bouncer.model

import com.yandex.passport.common.core.Uid

internal data class DeletedAccountAuth(val uid: Uid) : BouncerState
