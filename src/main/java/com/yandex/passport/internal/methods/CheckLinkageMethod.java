/*
 * Builds the linkage-check call. It has two uid arguments under first_uid and second_uid, and a
 * result codec that carries the LinkageState as its constant name under linkage_state.
 */
package com.yandex.passport.internal.methods;

import android.os.Bundle;

import com.yandex.passport.api.PassportUid;
import com.yandex.passport.internal.LinkageState;

import java.util.Arrays;
import java.util.List;

/**
 * Whether the account of {@link #secondUid} may be linked to the one of {@link #firstUid}; its result
 * is the linkage's state (`CheckLinkageMethodPerformer` reads it).
 */
public final class CheckLinkageMethod extends BaseMethod {
    public static final BundleCodec STATE = new BundleCodec() {
        @Override
        public String getKey() {
            return "linkage_state";
        }

        @Override
        public Object readFrom(Bundle bundle) {
            // A name with no matching constant makes valueOf throw, so both sides of the call must
            // share the same LinkageState constants.
            return LinkageState.valueOf(bundle.getString(getKey()));
        }

        @Override
        public void writeTo(Bundle bundle, Object value) {
            bundle.putString(getKey(), ((LinkageState) value).name());
        }
    };

    public final UidArgument firstUid;
    public final UidArgument secondUid;

    public CheckLinkageMethod(final PassportUid firstUid, final PassportUid secondUid) {
        super(MethodKind.CheckLinkage);
        this.firstUid = new UidArgument("first_uid", firstUid);
        this.secondUid = new UidArgument("second_uid", secondUid);
    }

    @Override
    public final List<HandlerArgument<?>> getArguments() {
        // Each argument got its own key in the constructor, so the two uids do not overwrite each
        // other in the Bundle.
        return Arrays.asList(firstUid, secondUid);
    }

    @Override
    public final BundleCodec getResultHandler() {
        return STATE;
    }
}
