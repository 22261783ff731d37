package com.yandex.passport.internal.util

import com.yandex.passport.api.PassportUid

/**
 * The parcelled uid is the API's [PassportUid] (the auth-SDK arguments' parse,
 * `m4.PassportUtils.parseAuthArguments`, reads its "passport-uid" as this class and uses it as a
 * [PassportUid]).
 */
typealias UidParcelable = PassportUid
