/*
 * Rebuilds a Result from a parcel laid out as the input string, then a count, then that many
 * parcelables.
 */
package ru.yandex.metro.preferences.ui.chooser.scheme;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/** Parcel creator of {@link SchemeChooserViewState.Result}: reads back what its writeToParcel writes, in the same order. */
public final class ResultCreator implements Parcelable.Creator<SchemeChooserViewState.Result> {
    @Override
    public SchemeChooserViewState.Result createFromParcel(Parcel in) {
        String input = in.readString();
        int size = in.readInt();
        // The count serves as the capacity, so a negative count makes ArrayList throw
        // IllegalArgumentException.
        List<Parcelable> schemes = new ArrayList<>(size);
        for (int i = 0; i < size; i++) {
            // This class's loader resolves each element's concrete class. The elements keep their
            // written order.
            schemes.add(in.readParcelable(ResultCreator.class.getClassLoader()));
        }
        return new SchemeChooserViewState.Result(input, schemes);
    }

    @Override
    public SchemeChooserViewState.Result[] newArray(int size) {
        return new SchemeChooserViewState.Result[size];
    }
}
