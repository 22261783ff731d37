package com.yandex.passport.internal.methods;

import com.yandex.passport.api.PassportUid;

import java.util.Collections;
import java.util.List;

/** The host asks for an account's info to be fetched again: its uid is the one argument; no result. */
public final class AccountSyncLimitMethod extends BaseMethod {
    public final GetAccountByUidArgument request;

    public AccountSyncLimitMethod(final PassportUid uid) {
        super(MethodKind.SyncAccount);
        this.request = new GetAccountByUidArgument(uid);
    }

    @Override
    public final List<HandlerArgument<?>> getArguments() {
        return Collections.singletonList(request);
    }

    @Override
    public final BundleCodec getResultHandler() {
        return CodecHolder.UNIT;
    }
}
