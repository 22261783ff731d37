/*
 * Rebuilds the scheme-list models from a parcel, with kind choosing which model createFromParcel
 * reads and which array newArray makes; both switches cover kinds 0 to 10, and any other kind
 * throws IllegalArgumentException. Native-backed models are read whole through
 * NativeParcels.readNative, id types from one string, and the data-backed models field by field,
 * using the nested types' own CREATORs and readParcelables for lists of parcelables. Each read
 * must match the writer's field order and types, since a Parcel keeps no field names.
 */
package zh;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.ArrayList;
import l5.NativeParcels;
import ru.yandex.metro.common.domain.model.GeoRect;
import ru.yandex.metro.common.domain.model.Language;
import ru.yandex.metro.common.domain.model.LocalizedString;
import ru.yandex.metro.scheme.domain.model.CountryCode;
import ru.yandex.metro.scheme.domain.model.CountryGroupByData;
import ru.yandex.metro.scheme.domain.model.CountryGroupByNative;
import ru.yandex.metro.scheme.domain.model.Exit;
import ru.yandex.metro.scheme.domain.model.LinkId;
import ru.yandex.metro.scheme.domain.model.Node;
import ru.yandex.metro.scheme.domain.model.SchemeId;
import ru.yandex.metro.scheme.domain.model.SchemeImageResource;
import ru.yandex.metro.scheme.domain.model.SchemeLanguages;
import ru.yandex.metro.scheme.domain.model.SchemeListByData;
import ru.yandex.metro.scheme.domain.model.SchemeListByNative;
import ru.yandex.metro.scheme.domain.model.SchemeSummaryByData;
import ru.yandex.metro.scheme.domain.model.UpdateInfo;

/** Parcel creator of the scheme-list models; kind is the number each CREATOR passes. */
public final class SchemeModelCreator implements Parcelable.Creator {
    /**
     * This class's loader serves every readParcelable here, so the parcelable classes written into
     * these parcels must be loadable through it.
     */
    private static final ClassLoader LOADER = SchemeModelCreator.class.getClassLoader();
    private final int kind;

    public SchemeModelCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel in) {
        switch (kind) {
            case 0: {
                CountryCode code = CountryCode.CREATOR.createFromParcel(in);
                // The country code comes first, read directly by its CREATOR without a class name,
                // then the group's list.
                return new CountryGroupByData(code, readParcelables(in));
            }
            case 1:
                return new CountryGroupByNative(
                        NativeParcels.readNative(in, com.yandex.metrokit.scheme_manager.CountryGroup.class));
            case 2:
                return new Exit(NativeParcels.readNative(in, com.yandex.metrokit.scheme.data.Exit.class));
            case 3:
                return new LinkId(in.readString());
            case 4:
                return new Node(NativeParcels.readNative(in, com.yandex.metrokit.scheme.data.Node.class));
            case 5:
                return new SchemeId(in.readString());
            case 6:
                return new SchemeImageResource(NativeParcels.readNative(
                        in, com.yandex.metrokit.scheme.resources.SchemeImageResource.class));
            case 7: {
                Language defaultLanguage = Language.CREATOR.createFromParcel(in);
                // The default language comes first and is not counted in size; a list of two
                // languages after it means size 2 and two more Language reads.
                int size = in.readInt();
                ArrayList<Language> all = new ArrayList<>(size);
                for (int i = 0; i < size; i++) {
                    all.add(Language.CREATOR.createFromParcel(in));
                }
                return new SchemeLanguages(defaultLanguage, all);
            }
            case 8:
                return new SchemeListByData(readParcelables(in));
            case 9:
                return new SchemeListByNative(
                        NativeParcels.readNative(in, com.yandex.metrokit.scheme_manager.SchemeList.class));
            // The summary's ten fields are read in its constructor's order; changing any one read
            // shifts every field after it.
            case 10: {
                SchemeId id = SchemeId.CREATOR.createFromParcel(in);
                LocalizedString name = LocalizedString.CREATOR.createFromParcel(in);
                String version = in.readString();
                ArrayList<String> aliases = in.createStringArrayList();
                CountryCode countryCode = CountryCode.CREATOR.createFromParcel(in);
                // Unlike the fields around it, the region is read with a class name, via
                // readParcelable and this class's loader.
                GeoRect geoRegion = in.readParcelable(LOADER);
                String logoUrl = in.readString();
                // Update info is optional: a 0 int means it was absent and none is read, any other
                // value means its fields follow.
                UpdateInfo updateInfo = in.readInt() == 0 ? null : UpdateInfo.CREATOR.createFromParcel(in);
                // A boolean travels as an int: 0 is false, any other value true.
                boolean isLocal = in.readInt() != 0;
                String defaultAlias = in.readString();
                return new SchemeSummaryByData(id, name, version, aliases, countryCode, geoRegion, logoUrl,
                        updateInfo, isLocal, defaultAlias);
            }
            default:
                throw new IllegalArgumentException("unknown kind " + kind);
        }
    }

    /** A size, then that many parcelables each written with its class. */
    static ArrayList<Parcelable> readParcelables(Parcel in) {
        // The leading int sets both the list's capacity and the loop count; 0 yields an empty list
        // and reads nothing more.
        int size = in.readInt();
        ArrayList<Parcelable> list = new ArrayList<>(size);
        for (int i = 0; i < size; i++) {
            list.add(in.readParcelable(LOADER));
        }
        return list;
    }

    @Override
    public Object[] newArray(int size) {
        // Lists the same eleven kinds as createFromParcel, giving the matching model's array type
        // for parcels that hold arrays of it.
        switch (kind) {
            case 0:
                return new CountryGroupByData[size];
            case 1:
                return new CountryGroupByNative[size];
            case 2:
                return new Exit[size];
            case 3:
                return new LinkId[size];
            case 4:
                return new Node[size];
            case 5:
                return new SchemeId[size];
            case 6:
                return new SchemeImageResource[size];
            case 7:
                return new SchemeLanguages[size];
            case 8:
                return new SchemeListByData[size];
            case 9:
                return new SchemeListByNative[size];
            case 10:
                return new SchemeSummaryByData[size];
            default:
                throw new IllegalArgumentException("unknown kind " + kind);
        }
    }
}
