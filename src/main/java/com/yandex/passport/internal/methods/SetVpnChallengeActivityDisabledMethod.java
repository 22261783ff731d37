/*
 * Describes a call that stores whether the VPN challenge activity is disabled. The boolean goes
 * into a stash-cell argument under the VPN_CHALLENGE_ACTIVITY_DISABLED flag as the only argument,
 * and the shared MethodMetadata codec handles the result.
 */
package com.yandex.passport.internal.methods;

import kotlin.collections.CollectionsKt;

import java.util.List;

public final class SetVpnChallengeActivityDisabledMethod extends BaseMethod {
    public final StashCellArgument<Boolean> request;
    public final List<HandlerArgument<?>> steps;
    public final MethodMetadata metadata;

    public SetVpnChallengeActivityDisabledMethod(boolean disabled) {
        super(MethodKind.SetVpnChallengeActivityDisabled);
        // Boolean.valueOf hands back the cached TRUE or FALSE instance instead of a new object.
        this.request = new StashCellArgument(MethodFlag.VPN_CHALLENGE_ACTIVITY_DISABLED, Boolean.valueOf(disabled));
        this.steps = CollectionsKt.listOf(this.request);
        this.metadata = MethodMetadata.INSTANCE;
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
