/*
 * One shared codec for the key "track_id" with 3 and true, separate from ParamKey's "track-id".
 */
package com.yandex.passport.internal.methods;

import codec.TypeBase;

public final class TrackIdType extends TypeBase {

    public static final TrackIdType INSTANCE =
            new TrackIdType("track_id", 3, true);

    public TrackIdType(String key, int algorithmField, boolean passThrough) {
        super(key, algorithmField, passThrough);
    }
}
