/*
 * An argument that, when built from a string, stores it under RequestParameterName.STASH_VALUE and
 * resolves it to a stash cell on demand.
 */
package com.yandex.passport.internal.methods;

import com.yandex.passport.common.core.IntentFactory;
import com.yandex.passport.internal.stash.StashKey;

public final class StashCellArgument<T> extends HandlerArgument<T> {
    public StashCellArgument(String str) {
        super(RequestParameterName.STASH_VALUE, str);
    }

    public StashKey getStashCell() {
        // An unknown name throws IllegalStateException, and the cast fails when the value is not a
        // String, as it is for the TrackState argument of AuthByQrLinkMethod.
        StashKey findCell = IntentFactory.findCell((String) this.argValue);
        if (findCell != null) {
            return findCell;
        }
        throw new IllegalStateException(("no such cell " + ((String) this.argValue)).toString());
    }

    public StashCellArgument(BundleCodec bundleCodec, Object obj) {
        super(bundleCodec, obj);
    }
}
