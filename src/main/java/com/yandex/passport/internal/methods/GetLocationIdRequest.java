package com.yandex.passport.internal.methods;

import com.yandex.passport.api.PassportUid;

import java.util.Collections;
import java.util.List;

/**
 * The location id of the account of {@link #uid}; its result is the id as a string
 * (`LocationIdPerformer` reads it).
 */
public final class GetLocationIdRequest extends BaseMethod {
    public final HandlerArgument<PassportUid> uid;

    public GetLocationIdRequest(final PassportUid uid) {
        super(MethodKind.GetLocationId);
        this.uid = new HandlerArgument<>(CodecHolder.UID, uid);
    }

    @Override
    public final List<HandlerArgument<?>> getArguments() {
        return Collections.singletonList(uid);
    }

    @Override
    public final BundleCodec getResultHandler() {
        return RequestParameterName.LOCATION_ID;
    }
}
