package com.yandex.passport.internal.methods;

import com.yandex.passport.api.PassportUid;

/** The uid argument of the methods that ask for one account, under CodecHolder.UID. */
public final class GetAccountByUidArgument extends HandlerArgument<PassportUid> {

    public GetAccountByUidArgument(PassportUid uid) {
        super(CodecHolder.UID, uid);
    }
}
