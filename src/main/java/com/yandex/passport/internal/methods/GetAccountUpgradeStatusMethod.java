/*
 * Describes a call that asks for an account's upgrade status. It carries the uid and an account
 * upgrader as two arguments, uid first, and decodes the answer with the shared upgrade-status
 * codec; both getters return what the constructor fixed.
 */
package com.yandex.passport.internal.methods;

import com.yandex.passport.api.PassportUid;
import com.yandex.passport.internal.upgrader.AccountUpgrader;
import kotlin.collections.CollectionsKt;

import java.util.List;

public final class GetAccountUpgradeStatusMethod extends BaseMethod {
    public final GetAccountByUidArgument request;
    public final KeyValueHolder<PassportUpgradeStatusMethod, AccountUpgrader> upgradeRequest;
    public final List<HandlerArgument<?>> steps;
    public final UpgradeStatusMetadata metadata;

    public GetAccountUpgradeStatusMethod(final PassportUid uid, final AccountUpgrader accountUpgrader) {
        super(MethodKind.GetAccountUpgradeStatus);
        this.request = new GetAccountByUidArgument(uid);
        KeyValueHolder value;
        // The upgrader is paired with the shared PassportUpgradeStatusMethod key so it can travel
        // as a handler argument; value and param name the same object.
        final KeyValueHolder param = value =
                new KeyValueHolder<PassportUpgradeStatusMethod, AccountUpgrader>(PassportUpgradeStatusMethod.INSTANCE, accountUpgrader);

        this.upgradeRequest = value;

        // The order is uid first, then upgrader, and both entries are the very instances exposed
        // as request and upgradeRequest.
        final HandlerArgument arguments[] = {this.request, (HandlerArgument<?>) param};
        this.steps = CollectionsKt.listOf(arguments);
        this.metadata = UpgradeStatusMetadata.INSTANCE;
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
