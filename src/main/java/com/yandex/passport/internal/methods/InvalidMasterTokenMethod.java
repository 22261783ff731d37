package com.yandex.passport.internal.methods;

import com.yandex.passport.api.PassportUid;

import java.util.Collections;
import java.util.List;

/**
 * The host reports one account's master token as corrupt, the account's uid its {@link #request}; no result
 * (the frame {@code performer/InvalidMasterTokenReporter} reads it).
 */
public final class InvalidMasterTokenMethod extends BaseMethod {
    public final HandlerArgument<PassportUid> request;

    public InvalidMasterTokenMethod(final PassportUid uid) {
        super(MethodKind.CorruptMasterToken);
        this.request = new HandlerArgument<>(CodecHolder.UID, uid);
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
