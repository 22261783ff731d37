package com.yandex.passport.internal.methods;

import com.yandex.passport.internal.entities.TrackId;

import java.util.Collections;
import java.util.List;

import codec.TypeBase;

/**
 * Signs in by a track another device handed on ({@link #trackIdArgument}); its result is the
 * account (`AuthorizeByForwardTrackPerformer` reads it).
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
