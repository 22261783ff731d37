package com.yandex.passport.internal.methods;

import com.yandex.passport.api.PassportUid;

/** A uid argument under its own key (`CheckLinkageMethodPerformer` reads its {@link #uid}). */
public final class UidArgument extends HandlerArgument<PassportUid> {
    public final PassportUid uid;

    public UidArgument(String key, PassportUid uid) {
        super(new codec.TypeBase(key, 3), uid);
        this.uid = uid;
    }
}
