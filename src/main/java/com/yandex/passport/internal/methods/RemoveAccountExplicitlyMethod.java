package com.yandex.passport.internal.methods;

import com.yandex.passport.api.PassportUid;

import java.util.Collections;
import java.util.List;

/** Takes an account off the device at the host's explicit request: its uid is the one argument; no result. */
public final class RemoveAccountExplicitlyMethod extends BaseMethod {
    public final GetAccountByUidArgument uidArgument;

    public RemoveAccountExplicitlyMethod(final PassportUid uid) {
        super(MethodKind.RemoveAccountExplicitly);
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
