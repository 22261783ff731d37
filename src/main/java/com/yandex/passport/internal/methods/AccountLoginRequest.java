/*
 * Packs a sign-in by master token into a method call: the environment and token go in as bundle
 * arguments, and the account is read back from the result bundle. TOKEN stores a MasterToken as
 * its plain string under "master-token" and rebuilds it on read. AddAccountMethod reuses it.
 */
package com.yandex.passport.internal.methods;

import android.os.Bundle;

import com.yandex.passport.api.impl.Environment;
import com.yandex.passport.common.account.MasterToken;

import java.util.Arrays;
import java.util.List;

import codec.TypeBase;

/**
 * Signs in the account of a master token the host holds ({@link #tokenArgument}) in
 * {@link #environmentArgument}; its result is the account (`AccountLoginPerformer` reads it).
 */
public final class AccountLoginRequest extends BaseMethod {
    public static final BundleCodec TOKEN = new BundleCodec() {
        @Override
        public String getKey() {
            return "master-token";
        }

        @Override
        public Object readFrom(Bundle bundle) {
            // Bundle.getString gives null for a missing key, and that null is what goes into the
            // MasterToken.
            return new MasterToken(bundle.getString(getKey()));
        }

        @Override
        public void writeTo(Bundle bundle, Object value) {
            // The cast throws ClassCastException if the value is not a MasterToken.
            bundle.putString(getKey(), ((MasterToken) value).getValue());
        }
    };
    public static final BundleCodec ACCOUNT = new TypeBase("passport-account", 3);

    public final HandlerArgument<Environment> environmentArgument;
    public final HandlerArgument<MasterToken> tokenArgument;

    public AccountLoginRequest(final Environment environment, final MasterToken masterToken) {
        super(MethodKind.AccountLogin);
        this.environmentArgument = new HandlerArgument<>(new TypeBase("environment", 3), environment);
        this.tokenArgument = new HandlerArgument<>(TOKEN, masterToken);
    }

    @Override
    public final List<HandlerArgument<?>> getArguments() {
        return Arrays.asList(environmentArgument, tokenArgument);
    }

    @Override
    public final BundleCodec getResultHandler() {
        return ACCOUNT;
    }
}
