package com.yandex.passport.internal.entities

import com.yandex.passport.common.core.Uid

/** Written (in no file; the select-by-uid actor reads it): a member account [uid] linked to its master [parentUid]. */
class AccountLink(@JvmField val uid: Uid, @JvmField val parentUid: Uid)
