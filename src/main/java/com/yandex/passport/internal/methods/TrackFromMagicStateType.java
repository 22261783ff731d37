/*
 * One shared codec for "track_from_magic_state" with 3 and true, used by AuthByQrLinkMethod for
 * its TrackState argument.
 */
package com.yandex.passport.internal.methods;

import codec.TypeBase;

public final class TrackFromMagicStateType extends TypeBase {

    public static final TrackFromMagicStateType INSTANCE =
            new TrackFromMagicStateType("track_from_magic_state", 3, true);

    public TrackFromMagicStateType(String key, int algorithmField, boolean passThrough) {
        super(key, algorithmField, passThrough);
    }
}
