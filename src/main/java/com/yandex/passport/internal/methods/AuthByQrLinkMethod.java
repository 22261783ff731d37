/*
 * Describes an AuthByQrLink call as three bundle-coded arguments: the environment, a track id and
 * a TrackState. Its result is read back with the "passport-account" codec. The getters cast the
 * stored values back to the types the constructor took, so the argument objects and the getters
 * must stay in step.
 */
package com.yandex.passport.internal.methods;

import com.yandex.passport.api.impl.Environment;
import com.yandex.passport.data.network.TrackState;

import java.util.List;

public final class AuthByQrLinkMethod extends BaseMethod {

    public final FlagParameter flagArg;
    public final StashCellArgument trackIdArg;
    public final StashCellArgument serviceArg;
    public final List args;
    public final PassportAccountResultType codec;

    public AuthByQrLinkMethod(Environment environment, String str, TrackState trackStateData) {
        super(MethodKind.AuthByQrLink);
        FlagParameter flagParameter =
                new FlagParameter(ChooserBrandingLambda.ENVIRONMENT, environment);
        StashCellArgument stashCellArgumentOf = new StashCellArgument(ParamKey.TRACK_ID, str);
        StashCellArgument stashCellArgument =
                new StashCellArgument(TrackFromMagicStateType.INSTANCE, trackStateData);

        this.flagArg = flagParameter;
        this.trackIdArg = stashCellArgumentOf;
        this.serviceArg = stashCellArgument;
        // The list keeps the order environment, track id, track state, and getArguments hands out
        // this same list on every call.
        this.args =
                kotlin.collections.CollectionsKt.listOf(
                        new HandlerArgument[] {flagArg, trackIdArg, serviceArg});
        this.codec = PassportAccountResultType.INSTANCE;
    }

    /** The environment, the track's id and its state (the flag the performer checks), as the performer reads them. */
    public final Environment getEnvironment() {
        // The cast holds because the constructor stored an Environment here, and a null argument
        // comes back as null.
        return (Environment) flagArg.argValue;
    }

    public final String getTrackId() {
        return (String) trackIdArg.argValue;
    }

    public final TrackState getFlag() {
        return (TrackState) serviceArg.argValue;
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
