package com.yandex.passport.internal.methods;

import com.yandex.passport.api.PassportUid;

import java.util.Collections;
import java.util.List;

/**
 * The logout of one account, by its uid (under {@link CodecHolder#UID}); nothing comes back
 * (`ChallengeLogoutPerformer` reads its {@link #arguments}' uid).
 */
public final class UidMethod extends BaseMethod {

    public final UidArgument arguments;

    public UidMethod(PassportUid uid) {
        super(MethodKind.Logout);
        this.arguments = new UidArgument(CodecHolder.UID.getKey(), uid);
    }

    @Override
    public List getArguments() {
        return Collections.singletonList(arguments);
    }

    @Override
    public BundleCodec getResultHandler() {
        return CodecHolder.UNIT;
    }
}
