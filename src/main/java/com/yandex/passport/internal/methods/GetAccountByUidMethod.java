/*
 * Describes a get-account-by-uid call. The uid is wrapped as the only argument, and the result is
 * decoded with the shared account result codec; both getters just return the fields fixed in the
 * constructor.
 */
package com.yandex.passport.internal.methods;

import com.yandex.passport.api.PassportUid;
import kotlin.collections.CollectionsKt;

import java.util.List;

public final class GetAccountByUidMethod extends BaseMethod {
    public final GetAccountByUidArgument request;
    public final List<HandlerArgument<?>> steps;
    public final PassportAccountResultType metadata;

    public GetAccountByUidMethod(final PassportUid uid) {
        super(MethodKind.GetAccountByUid);
        this.request = new GetAccountByUidArgument(uid);
        // The list holds the same request object, so the field and the argument list always refer
        // to one instance.
        this.steps = CollectionsKt.listOf(this.request);
        this.metadata = PassportAccountResultType.INSTANCE;
    }

    @Override
    public final List<HandlerArgument<?>> getArguments() {
        return this.steps;
    }

    @Override
    public final BundleCodec getResultHandler() {
        return this.metadata;
    }
}
