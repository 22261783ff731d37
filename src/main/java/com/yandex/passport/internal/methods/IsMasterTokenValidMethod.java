/*
 * Asks whether an account's master token is still valid. The uid travels as a
 * GetAccountByUidArgument, and the answer comes back through the RESULT codec.
 */
package com.yandex.passport.internal.methods;

import com.yandex.passport.api.PassportUid;

import java.util.Collections;
import java.util.List;

/** Whether the account of the uid still holds its master token (`IsMasterTokenValidPerformer` reads it). */
public final class IsMasterTokenValidMethod extends BaseMethod {
    /**
     * Result codec, a MethodFlag under the key "is-master-token-valid".
     */
    public static final MethodFlag RESULT = new MethodFlag("is-master-token-valid");

    public final GetAccountByUidArgument uidArgument;

    public IsMasterTokenValidMethod(final PassportUid uid) {
        super(MethodKind.IsMasterTokenValid);
        this.uidArgument = new GetAccountByUidArgument(uid);
    }

    @Override
    public final List<HandlerArgument<?>> getArguments() {
        return Collections.singletonList(uidArgument);
    }

    @Override
    public final BundleCodec getResultHandler() {
        return RESULT;
    }
}
