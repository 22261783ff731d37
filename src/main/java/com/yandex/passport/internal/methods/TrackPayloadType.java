/*
 * One shared codec for "track_payload", passing 1 rather than 3 along with true to TypeBase.
 */
package com.yandex.passport.internal.methods;

import codec.TypeBase;

public final class TrackPayloadType extends TypeBase {

    public static final TrackPayloadType INSTANCE =
            new TrackPayloadType("track_payload", 1, true);

    public TrackPayloadType(String key, int algorithmField, boolean passThrough) {
        super(key, algorithmField, passThrough);
    }
}
