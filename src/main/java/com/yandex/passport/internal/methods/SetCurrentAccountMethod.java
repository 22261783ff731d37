/*
 * Builds a SetCurrentAccount call carrying one argument, the account's PassportUid under
 * CodecHolder.UID, and reads its result with CodecHolder.UNIT.
 */
package com.yandex.passport.internal.methods;

import com.yandex.passport.api.PassportUid;

import java.util.List;

public final class SetCurrentAccountMethod extends BaseMethod {

    public final FlagParameter accountArg;
    public final List args;
    public final CodecHolder codec;

    public SetCurrentAccountMethod(PassportUid passportUid) {
        super(MethodKind.SetCurrentAccount);
        FlagParameter accountParameter =
                new FlagParameter(CodecHolder.UID, passportUid);
        this.accountArg = accountParameter;
        // getArguments returns this one-element list on every call, so the uid stays fixed for the
        // life of the object.
        this.args = kotlin.collections.CollectionsKt.listOf(accountArg);
        this.codec = CodecHolder.UNIT;
    }

    @Override
    public final List getArguments() {
        return args;
    }

    @Override
    public final BundleCodec getResultHandler() {
        return codec;
    }
}
