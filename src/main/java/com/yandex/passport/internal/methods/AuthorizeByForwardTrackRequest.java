package com.yandex.passport.internal.methods;

import com.yandex.passport.internal.entities.TrackId;

import java.util.Collections;
import java.util.List;

import codec.TypeBase;

/**
 * Written (no file holds it; `AuthorizeByForwardTrackPerformer` reads it): signs in by a track
 * another device handed on ({@link #trackIdArgument}); its result is the account.
 */
public final class AuthorizeByForwardTrackRequest extends BaseMethod {
    public final HandlerArgument<TrackId> trackIdArgument;

    public AuthorizeByForwardTrackRequest(final TrackId trackId) {
        super(MethodKind.AuthorizeByForwardTrack);
        this.trackIdArgument = new HandlerArgument<>(new TypeBase("track-id", 3), trackId);
    }

    @Override
    public final List<HandlerArgument<?>> getArguments() {
        return Collections.singletonList(trackIdArgument);
    }

    @Override
    public final BundleCodec getResultHandler() {
        return AccountLoginRequest.ACCOUNT;
    }
}
