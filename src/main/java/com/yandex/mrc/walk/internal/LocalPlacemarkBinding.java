/*
 * Native-backed view of a placemark kept on the device: its id, data and validity are each read by
 * a native call, and update starts an edit.
 */
package com.yandex.mrc.walk.internal;

import com.yandex.mapkit.geometry.Geometry;
import com.yandex.mrc.walk.EditLocalPlacemarkSession;
import com.yandex.mrc.walk.LocalPlacemark;
import com.yandex.mrc.walk.LocalPlacemarkIdentifier;
import com.yandex.mrc.walk.PlacemarkData;
import com.yandex.mrc.walk.PlacemarkImage;
import com.yandex.runtime.NativeObject;

import java.util.List;

public class LocalPlacemarkBinding implements LocalPlacemark {

    private final NativeObject nativeObject;

    public LocalPlacemarkBinding(final NativeObject nativeObject) {
        this.nativeObject = nativeObject;
    }

    @Override
    native public LocalPlacemarkIdentifier id();

    @Override
    native public PlacemarkData getData();

    @Override
    native public boolean isValid();

    /**
     * Hands the new feedback type, geometry, indoor level, notes, images and listener to native
     * code, and returns an EditLocalPlacemarkSession whose cancel is also native.
     */
    @Override
    native public EditLocalPlacemarkSession update(PlacemarkData.FeedbackType feedbackType, Geometry geometry, String indoorLevelId, List<String> additionalNotes, List<PlacemarkImage> placemarkImages, EditLocalPlacemarkSession.EditLocalPlacemarkListener listener);
}
