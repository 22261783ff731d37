package com.yandex.passport.internal.methods;

import com.yandex.passport.common.core.Uid;

import java.util.Collections;
import java.util.List;

/** The host declined an account's upgrade for now: the account's uid is its one argument, no result. */
public final class AccountUpgradeRefuseRequest extends BaseMethod {
    public final HandlerArgument<Uid> propertiesArgument;

    public AccountUpgradeRefuseRequest(final Uid uid) {
        super(MethodKind.OnAccountUpgradeDeclined);
        this.propertiesArgument = new HandlerArgument<>(CodecHolder.ACCOUNT_UID, uid);
    }

    @Override
    public final List<HandlerArgument<?>> getArguments() {
        return Collections.singletonList(propertiesArgument);
    }

    @Override
    public final BundleCodec getResultHandler() {
        return CodecHolder.UNIT;
    }
}
