package com.yandex.passport.internal.methods;

import app.util2.HelpersKt;
import com.yandex.passport.api.PassportUid;
import com.yandex.passport.common.core.Uid;

import java.util.Collections;
import java.util.List;

/** The host declined an account's upgrade for now: the account's uid is its one argument, no result. */
public final class AccountUpgradeRefuseRequest extends BaseMethod {
    public final HandlerArgument<Uid> propertiesArgument;
    /** The same uid as the api's PassportUid, as the decline's frame (`performer/PerformerSuspendLambda`) reads it. */
    public final HandlerArgument<PassportUid> uidArgument;

    public AccountUpgradeRefuseRequest(final Uid uid) {
        super(MethodKind.OnAccountUpgradeDeclined);
        this.propertiesArgument = new HandlerArgument<>(CodecHolder.ACCOUNT_UID, uid);
        this.uidArgument = new HandlerArgument<>(CodecHolder.UID, HelpersKt.toPassportUid(uid));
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
