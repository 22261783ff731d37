/*
 * Rebuilds a visible emergency state from a parcel, reading the content first and then the
 * visibility's name.
 */
package ru.yandex.metro.event.ui.emergency;

import android.os.Parcel;
import android.os.Parcelable;

import emergency.alert.ui.ContentVisibility;

/** Reads back EmergencyViewState.Visible in the order it writes: the content, then the visibility's name. */
final class VisibleCreator implements Parcelable.Creator<EmergencyViewState.Visible> {
    @Override
    public EmergencyViewState.Visible createFromParcel(Parcel in) {
        EmergencyAlertViewContent content = EmergencyAlertViewContent.CREATOR.createFromParcel(in);
        // The name becomes its enum constant again, and the ordinal plus one is passed, so the
        // first constant gives 1. An unknown name throws IllegalArgumentException.
        return new EmergencyViewState.Visible(content, ContentVisibility.valueOf(in.readString()).ordinal() + 1);
    }

    @Override
    public EmergencyViewState.Visible[] newArray(int size) {
        return new EmergencyViewState.Visible[size];
    }
}
