package zh;

import android.os.Parcel;
import android.os.Parcelable;

import ru.yandex.metro.scheme.domain.stationselection.model.Selection;

/**
 * Parcel creator of the older station selection's models; kind is the number each CREATOR passes
 * (1: Selection, its two ends written with their class names).
 */
public final class IndexedCreator implements Parcelable.Creator {
    private final int kind;

    public IndexedCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel in) {
        if (kind == 1) {
            ClassLoader loader = IndexedCreator.class.getClassLoader();
            return new Selection(in.readParcelable(loader), in.readParcelable(loader));
        }
        throw new IllegalArgumentException("unknown kind " + kind);
    }

    @Override
    public Object[] newArray(int size) {
        if (kind == 1) {
            return new Selection[size];
        }
        throw new IllegalArgumentException("unknown kind " + kind);
    }
}
