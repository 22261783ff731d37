package com.yandex.passport.internal.methods;

import java.util.Collections;
import java.util.List;

/** The account of the AccountManager's account name (`GetAccountByNamePerformer` reads it). Its result is the account. */
public final class GetAccountByNameMethod extends BaseMethod {
    public final HandlerArgument<String> nameArgument;

    public GetAccountByNameMethod(final String name) {
        super(MethodKind.GetAccountByName);
        this.nameArgument = new HandlerArgument<>(new RequestParameterName(21, "account-name"), name);
    }

    @Override
    public final List<HandlerArgument<?>> getArguments() {
        return Collections.singletonList(nameArgument);
    }

    @Override
    public final BundleCodec getResultHandler() {
        return PassportAccountResultType.INSTANCE;
    }
}
