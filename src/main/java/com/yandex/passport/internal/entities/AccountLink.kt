package com.yandex.passport.internal.entities

import com.yandex.passport.common.core.Uid

/** A member account [uid] linked to its master [parentUid] (the select-by-uid actor reads it). */
class AccountLink(@JvmField val uid: Uid, @JvmField val parentUid: Uid)
