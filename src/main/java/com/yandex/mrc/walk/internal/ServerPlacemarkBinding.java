/*
 * Read-only native-backed view of a placemark stored on the server: its id, its PlacemarkData and
 * a feedback task id, each fetched by a native call; it has no update or isValid.
 */
package com.yandex.mrc.walk.internal;

import com.yandex.mrc.walk.PlacemarkData;
import com.yandex.mrc.walk.ServerPlacemark;
import com.yandex.mrc.walk.ServerPlacemarkIdentifier;
import com.yandex.runtime.NativeObject;

public class ServerPlacemarkBinding implements ServerPlacemark {

    private final NativeObject nativeObject;

    public ServerPlacemarkBinding(final NativeObject nativeObject) {
        this.nativeObject = nativeObject;
    }

    @Override
    native public ServerPlacemarkIdentifier id();

    @Override
    native public PlacemarkData getData();

    @Override
    native public String getFeedbackTaskId();
}
