/*
 * An internal effect that selects an account by its Uid and carries the LoginProperties to use
 * with it.
 */
package com.yandex.passport.internal.ui.bouncer.model

import com.yandex.passport.common.core.Uid
import com.yandex.passport.internal.properties.LoginProperties

internal data class SelectAccountByUid(val accountUid: Uid, val loginProperties: LoginProperties) : BouncerEffect
