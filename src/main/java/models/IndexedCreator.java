/*
 * Rebuilds the shared language, localized-string, text-table, world-point and event models from a
 * Parcel, with one creator per model picked by a kind from 6 to 14. Each branch of
 * createFromParcel reads only what its model needs. Language and WorldPointByData read plain
 * values, the wrapped models read a native struct through NativeParcels.readNative, and
 * LocalizedString reads a tagged form through readLocalizedString. newArray switches on the same
 * kind, so both methods of one instance agree on the type.
 */
package models;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.HashMap;
import java.util.Map;
import l5.NativeParcels;
import ru.yandex.metro.common.domain.model.Language;
import ru.yandex.metro.common.domain.model.LocalizedString;
import ru.yandex.metro.common.domain.model.TextTable;
import ru.yandex.metro.common.domain.model.TextTableRow;
import ru.yandex.metro.common.domain.model.WorldPointByData;
import ru.yandex.metro.common.domain.model.WorldPointByNative;
import ru.yandex.metro.event.domain.model.Alert;
import ru.yandex.metro.event.domain.model.Event;
import ru.yandex.metro.event.domain.model.EventSource;

/** Parcel creator of the common models; kind is the number each model's CREATOR passes. */
public final class IndexedCreator implements Parcelable.Creator {
    /**
     * Set once. Any number outside 6 to 14 makes both methods throw IllegalArgumentException.
     */
    private final int kind;

    public IndexedCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel in) {
        switch (kind) {
            case 6:
                return new Language(in.readString());
            case 7:
                return new LocalizedString(readLocalizedString(in));
            case 8:
                return new TextTable(NativeParcels.readNative(in, com.yandex.metrokit.TextTable.class));
            case 9:
                return new TextTableRow(NativeParcels.readNative(in, com.yandex.metrokit.TextTableRow.class));
            case 10:
                // Arguments are evaluated left to right, so the first float read becomes the first
                // constructor argument.
                return new WorldPointByData(in.readFloat(), in.readFloat());
            case 11:
                return new WorldPointByNative(NativeParcels.readNative(in, com.yandex.metrokit.geometry.Point.class));
            case 12:
                return new Alert(NativeParcels.readNative(in, com.yandex.metrokit.scheme.alert.Alert.class));
            case 13:
                return new Event(NativeParcels.readNative(in, com.yandex.metrokit.scheme.alert.Event.class));
            case 14:
                return new EventSource(NativeParcels.readNative(in, com.yandex.metrokit.scheme.alert.EventSource.class));
            default:
                throw new IllegalArgumentException("unknown kind " + kind);
        }
    }

    /** The reverse of LocalizedString.writeToParcel: "VALUE" and the text, or "MAP", default and pairs. */
    private static com.yandex.metrokit.LocalizedString readLocalizedString(Parcel in) {
        // A null form, like any tag other than VALUE, falls through to the map branch.
        String form = in.readString();
        if ("VALUE".equals(form)) {
            // Only one string follows the VALUE tag, so no default or pairs are read after it.
            return com.yandex.metrokit.LocalizedString.fromNonlocalizedValue(in.readString());
        }
        String defaultValue = in.readString();
        // The pairs follow the default as a count, then key and value strings alternately. A count
        // of 2 reads four strings into two entries, and a repeated key keeps its later value.
        int size = in.readInt();
        Map<String, String> values = new HashMap<>();
        for (int i = 0; i < size; i++) {
            values.put(in.readString(), in.readString());
        }
        return com.yandex.metrokit.LocalizedString.fromMap(
                new com.yandex.metrokit.LocalizedStringMap(values, defaultValue));
    }

    @Override
    public Object[] newArray(int size) {
        switch (kind) {
            case 6:
                return new Language[size];
            case 7:
                return new LocalizedString[size];
            case 8:
                return new TextTable[size];
            case 9:
                return new TextTableRow[size];
            case 10:
                return new WorldPointByData[size];
            case 11:
                return new WorldPointByNative[size];
            case 12:
                return new Alert[size];
            case 13:
                return new Event[size];
            case 14:
                return new EventSource[size];
            default:
                throw new IllegalArgumentException("unknown kind " + kind);
        }
    }
}
