package com.yandex.passport.internal.methods;

import com.yandex.passport.api.impl.Environment;
import com.yandex.passport.common.account.MasterToken;

import java.util.Arrays;
import java.util.List;

import codec.TypeBase;

/**
 * Adds the account of a master token the host holds ({@link #getValue()}) in {@link #getEnvArg()};
 * its result is the account's uid and environment (`AuthorizeByMasterTokenPerformer` reads it).
 */
public final class AddAccountMethod extends BaseMethod {
    public final HandlerArgument<Environment> environmentArgument;
    public final HandlerArgument<MasterToken> tokenArgument;
    /** The arguments as `performer/UidListPerformerContinuation` reads them: the environment, the token's text, the allowed alias types (none given here). */
    public final HandlerArgument<Environment> accountParam;
    public final HandlerArgument<String> analyticsParam;
    public final HandlerArgument<List<HandlerArgument<?>>> accountsList;

    public AddAccountMethod(final Environment environment, final MasterToken masterToken) {
        super(MethodKind.AddAccount);
        this.environmentArgument = new HandlerArgument<>(new TypeBase("environment", 3), environment);
        this.tokenArgument = new HandlerArgument<>(AccountLoginRequest.TOKEN, masterToken);
        this.accountParam = environmentArgument;
        this.analyticsParam = new HandlerArgument<>(AccountLoginRequest.TOKEN, masterToken.getValue());
        this.accountsList = new HandlerArgument<>(new TypeBase("allowed-alias-types", 3), java.util.Collections.<HandlerArgument<?>>emptyList());
    }

    public Environment getEnvArg() {
        return environmentArgument.getValue();
    }

    public MasterToken getValue() {
        return tokenArgument.getValue();
    }

    @Override
    public final List<HandlerArgument<?>> getArguments() {
        return Arrays.asList(environmentArgument, tokenArgument);
    }

    @Override
    public final BundleCodec getResultHandler() {
        return new TypeBase("uid", 3);
    }
}
