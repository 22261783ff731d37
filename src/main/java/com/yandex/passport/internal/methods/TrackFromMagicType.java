/*
 * One shared codec for "track_from_magic" with 3 and true, serving as the result codec of
 * GetTrackFromMagicMethod.
 */
package com.yandex.passport.internal.methods;

import codec.TypeBase;

public final class TrackFromMagicType extends TypeBase {

    public static final TrackFromMagicType INSTANCE =
            new TrackFromMagicType("track_from_magic", 3, true);

    public TrackFromMagicType(String key, int algorithmField, boolean passThrough) {
        super(key, algorithmField, passThrough);
    }
}
