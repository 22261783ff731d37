package com.yandex.passport.internal.methods;

import java.util.Collections;
import java.util.List;

/** The account whose user info gives that machine-readable login (`GetAccountByMachineReadableLoginPerformer` reads it). Its result is the account. */
public final class GetAccountByMachineReadableLoginMethod extends BaseMethod {
    public final HandlerArgument<String> nameArgument;

    public GetAccountByMachineReadableLoginMethod(final String name) {
        super(MethodKind.GetAccountByMachineReadableLogin);
        this.nameArgument = new HandlerArgument<>(new RequestParameterName(21, "machine-readable-login"), name);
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
