package com.yandex.passport.internal.methods;

import com.yandex.passport.api.PassportUid;

import java.util.Collections;
import java.util.List;

/** Takes the account of the uid off the device at the host's request; no result (`RemoveAccountPerformer` reads it). */
public final class RemoveAccountMethod extends BaseMethod {
    public final GetAccountByUidArgument uidArgument;

    public RemoveAccountMethod(final PassportUid uid) {
        super(MethodKind.RemoveAccount);
        this.uidArgument = new GetAccountByUidArgument(uid);
    }

    @Override
    public final List<HandlerArgument<?>> getArguments() {
        return Collections.singletonList(uidArgument);
    }

    @Override
    public final BundleCodec getResultHandler() {
        return CodecHolder.UNIT;
    }
}
