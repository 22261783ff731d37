/*
 * Builds the drop-token call. The client token is its single argument under the client-token
 * codec, and nothing comes back, because CodecHolder.UNIT returns Unit without reading the Bundle.
 */
package com.yandex.passport.internal.methods;

import com.yandex.passport.internal.entities.ClientToken;

import java.util.List;

import codec.TypeBase;

/** Drops a client token the host got (DropClientTokenPerformer); no result. */
public final class DropTokenMethod extends BaseMethod {

    public static final TypeBase TOKEN = new TypeBase("client-token", 3);

    public final FlagParameter tokenArgument;
    public final List args;

    public DropTokenMethod(ClientToken token) {
        super(MethodKind.DropToken);
        this.tokenArgument = new FlagParameter(TOKEN, token);
        // The list is built once here, so every getArguments call returns the same list.
        this.args = kotlin.collections.CollectionsKt.listOf(tokenArgument);
    }

    @Override
    public final List getArguments() {
        return args;
    }

    @Override
    public final BundleCodec getResultHandler() {
        return CodecHolder.UNIT;
    }
}
