/*
 * Rebuilds the geo-rect, highlighted-text and image models from a Parcel, with one
 * Parcelable.Creator instance per model chosen by the kind fixed at construction. createFromParcel
 * and newArray switch on the same kind, so both methods of one instance agree on the model type.
 * For example, kind 3 reads two ints into a HighlightedTextRangeByData and makes
 * HighlightedTextRangeByData arrays. Models that wrap a native struct read it through
 * NativeParcels.readNative, while the data-backed ones read their fields directly.
 */
package modelparcel;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.ArrayList;
import l5.NativeParcels;
import ru.yandex.metro.common.domain.model.GeoRectByNative;
import ru.yandex.metro.common.domain.model.HighlightedTextByData;
import ru.yandex.metro.common.domain.model.HighlightedTextByNative;
import ru.yandex.metro.common.domain.model.HighlightedTextRangeByData;
import ru.yandex.metro.common.domain.model.HighlightedTextRangeByNative;
import ru.yandex.metro.common.domain.model.ImageData;

/** Parcel creator of the geo-rect, highlighted-text and image models; kind is the CREATOR's number. */
public final class ModelParcelableCreator implements Parcelable.Creator {
    /**
     * Never changes after construction, and only 0 through 5 are handled by either method.
     */
    private final int kind;

    public ModelParcelableCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel in) {
        switch (kind) {
            case 0:
                return new GeoRectByNative(NativeParcels.readNative(in, com.yandex.metrokit.GeoRect.class));
            case 1: {
                String text = in.readString();
                // The highlights are stored as a count followed by that many parcelables. A
                // negative count makes the ArrayList constructor throw IllegalArgumentException.
                int size = in.readInt();
                ArrayList<Parcelable> highlights = new ArrayList<>(size);
                for (int i = 0; i < size; i++) {
                    // Each highlight is resolved with this class's class loader, so its class must
                    // be loadable from there.
                    highlights.add(in.readParcelable(ModelParcelableCreator.class.getClassLoader()));
                }
                return new HighlightedTextByData(text, highlights);
            }
            case 2:
                return new HighlightedTextByNative(
                        NativeParcels.readNative(in, com.yandex.metrokit.scheme.HighlightedString.class));
            case 3:
                // Java evaluates arguments left to right, so the first int read from the parcel
                // becomes the first constructor argument.
                return new HighlightedTextRangeByData(in.readInt(), in.readInt());
            case 4:
                return new HighlightedTextRangeByNative(
                        NativeParcels.readNative(in, com.yandex.metrokit.scheme.HighlightedStringRange.class));
            case 5:
                return new ImageData(NativeParcels.readNative(in, com.yandex.metrokit.ImageData.class));
            default:
                // Any other kind fails before anything is read from the parcel.
                throw new IllegalArgumentException("unknown kind " + kind);
        }
    }

    @Override
    public Object[] newArray(int size) {
        switch (kind) {
            case 0:
                return new GeoRectByNative[size];
            case 1:
                return new HighlightedTextByData[size];
            case 2:
                return new HighlightedTextByNative[size];
            case 3:
                return new HighlightedTextRangeByData[size];
            case 4:
                return new HighlightedTextRangeByNative[size];
            case 5:
                return new ImageData[size];
            default:
                throw new IllegalArgumentException("unknown kind " + kind);
        }
    }
}
