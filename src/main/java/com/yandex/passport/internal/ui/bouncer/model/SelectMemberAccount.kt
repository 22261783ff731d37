/*
 * An effect pairing an account's Uid with its master's Uid; both are required.
 */
package com.yandex.passport.internal.ui.bouncer.model

import com.yandex.passport.common.core.Uid

data class SelectMemberAccount(val accountUid: Uid, val masterUid: Uid) : BouncerEffect
