/*
 * Describes a GetTrackFromMagic call built from an environment, a track id and a payload string,
 * each stored as a bundle-coded argument. The answer is read back by TrackFromMagicType. The
 * getters rebuild typed values from those arguments, so the constructor's argument types and the
 * getters' casts must match.
 */
package com.yandex.passport.internal.methods;

import com.yandex.passport.api.impl.Environment;

import java.util.List;

public final class GetTrackFromMagicMethod extends BaseMethod {

    public final FlagParameter appArg;
    public final StashCellArgument trackIdArg;
    public final FlagParameter payloadArg;
    public final List args;
    public final TrackFromMagicType codec;

    public GetTrackFromMagicMethod(Environment environment, String trackId, String payload) {
        super(MethodKind.GetTrackFromMagic);

        FlagParameter appParameter =
                new FlagParameter(ChooserBrandingLambda.ENVIRONMENT, environment);

        StashCellArgument stashCellArgument = new StashCellArgument(ParamKey.TRACK_ID, trackId);

        // The payload travels under the "crsf_token" key, which is the key any reader of this call
        // must look up.
        FlagParameter flagParameter2 = new FlagParameter(ParamKey.CRSF_TOKEN, payload);

        this.appArg = appParameter;
        this.trackIdArg = stashCellArgument;
        this.payloadArg = flagParameter2;
        this.args =
                kotlin.collections.CollectionsKt.listOf(new HandlerArgument[] {appArg, trackIdArg, payloadArg});

        this.codec = TrackFromMagicType.INSTANCE;
    }

    /** The polled track, in its environment (the performer reads it). */
    public final com.yandex.passport.internal.entities.TrackId getTrackId() {
        // Each call builds a new TrackId from the stored environment and id, with null as its
        // third part.
        return new com.yandex.passport.internal.entities.TrackId((Environment) appArg.argValue, (String) trackIdArg.argValue, null);
    }

    /** The payload sent with the poll, under the name the performer reads. */
    public final String getLocalePure() {
        return (String) payloadArg.argValue;
    }

    @Override
    public final List getArguments() {
        return args;
    }

    @Override
    public final BundleCodec getResultHandler() {
        return codec;
    }
}
