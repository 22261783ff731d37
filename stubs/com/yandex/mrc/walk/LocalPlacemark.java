package com.yandex.mrc.walk;

import com.yandex.mapkit.geometry.Geometry;
import java.util.List;

/** Stand-in for the maker's SDK interface (not in the tree): the methods its binding implements. */
public interface LocalPlacemark {
    LocalPlacemarkIdentifier id();
    PlacemarkData getData();
    boolean isValid();
    EditLocalPlacemarkSession update(PlacemarkData.FeedbackType feedbackType, Geometry geometry, String indoorLevelId, List<String> additionalNotes, List<PlacemarkImage> placemarkImages, EditLocalPlacemarkSession.EditLocalPlacemarkListener listener);
}
