/*
 * Carries a TokenAction to the performer as the only argument, encoded by STRATEGY, under the same
 * CorruptMasterToken kind that InvalidMasterTokenMethod uses. Nothing comes back.
 */
package com.yandex.passport.internal.methods;

import android.os.Bundle;

import com.yandex.passport.internal.report.reporters.TokenAction;

import java.util.Collections;
import java.util.List;

/**
 * Marks the master token of every account as failed, at the place {@link #strategy} names; no result
 * (`PerformerSet` names its performer `corruptMasterTokenPerformer`).
 */
public final class UpdateAccountsMethod extends BaseMethod {
    /**
     * The action travels as its enum constant's name and is rebuilt with TokenAction.valueOf. So
     * the strategy must be non-null, and the name read must match a constant.
     */
    public static final BundleCodec STRATEGY = new BundleCodec() {
        @Override
        public String getKey() {
            return "strategy";
        }

        @Override
        public Object readFrom(Bundle bundle) {
            return TokenAction.valueOf(bundle.getString(getKey()));
        }

        @Override
        public void writeTo(Bundle bundle, Object value) {
            bundle.putString(getKey(), ((TokenAction) value).name());
        }
    };

    public final TokenAction strategy;

    public UpdateAccountsMethod(final TokenAction strategy) {
        super(MethodKind.CorruptMasterToken);
        this.strategy = strategy;
    }

    @Override
    public final List<HandlerArgument<?>> getArguments() {
        // The argument is built afresh on each call; only the plain strategy is kept in a field.
        return Collections.singletonList(new HandlerArgument<>(STRATEGY, strategy));
    }

    @Override
    public final BundleCodec getResultHandler() {
        return CodecHolder.UNIT;
    }
}
