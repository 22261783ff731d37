package ru.yandex.metro.route.ui.list.widget;

import android.os.Parcel;
import android.os.Parcelable;

/** Creator of the routes list widget's saved state; the class loader reads the super state. */
final class SavedStateCreator implements Parcelable.ClassLoaderCreator<SavedState> {
    @Override
    public SavedState createFromParcel(Parcel source, ClassLoader loader) {
        return new SavedState(source, loader);
    }

    @Override
    public SavedState createFromParcel(Parcel source) {
        return new SavedState(source, null);
    }

    @Override
    public SavedState[] newArray(int size) {
        return new SavedState[size];
    }
}
