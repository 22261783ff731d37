/*
 * Rebuilds the scheme's service and station models from a Parcel. Each creator is bound to one
 * kind, and kinds 11 to 21 each map to one model class. Native-backed models (kinds 11, 12, 15,
 * 17, 18 and 20) are read as one native object through NativeParcels. Data-backed ones (kinds 14,
 * 16, 19 and 21) are read field by field. A Parcel holds no field names, so each case must read in
 * exactly the order the model wrote its fields, or every later read is shifted.
 */
package schememodel;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.ArrayList;
import l5.NativeParcels;
import ru.yandex.metro.common.domain.model.GeoPoint;
import ru.yandex.metro.common.domain.model.GeoRect;
import ru.yandex.metro.common.domain.model.LocalizedString;
import ru.yandex.metro.common.domain.model.TextTable;
import ru.yandex.metro.common.domain.model.TextTableRow;
import ru.yandex.metro.event.domain.model.Alert;
import ru.yandex.metro.scheme.domain.model.Exit;
import ru.yandex.metro.scheme.domain.model.SchemeSummaryByNative;
import ru.yandex.metro.scheme.domain.model.Service;
import ru.yandex.metro.scheme.domain.model.ServiceId;
import ru.yandex.metro.scheme.domain.model.ServiceStationByData;
import ru.yandex.metro.scheme.domain.model.ServiceStationByNative;
import ru.yandex.metro.scheme.domain.model.ServiceStationId;
import ru.yandex.metro.scheme.domain.model.ServiceStyle;
import ru.yandex.metro.scheme.domain.model.ServiceThread;
import ru.yandex.metro.scheme.domain.model.Station;
import ru.yandex.metro.scheme.domain.model.StationByData;
import ru.yandex.metro.scheme.domain.model.StationByNative;
import ru.yandex.metro.scheme.domain.model.StationDetailsByData;
import ru.yandex.metro.scheme.domain.model.StationDetailsTransfer;
import ru.yandex.metro.scheme.domain.model.StationDetailsWorkingTime;
import ru.yandex.metro.scheme.domain.model.StationId;
import ru.yandex.metro.scheme.domain.model.Stop;

/** Parcel creator of the scheme's service and station models; kind is the CREATOR's number. */
public final class ParcelCreator implements Parcelable.Creator {
    /**
     * Passed to readParcelable for fields whose concrete class is stored in the parcel, so that
     * the app's model classes can be found by name.
     */
    private static final ClassLoader LOADER = ParcelCreator.class.getClassLoader();
    /**
     * Fixed per instance; both createFromParcel and newArray branch on it with the same
     * kind-to-class table.
     */
    private final int kind;

    public ParcelCreator(int kind) {
        this.kind = kind;
    }

    /**
     * Reads one model starting at the parcel's current position and leaves the position just after
     * it. This is what lets readList call a creator several times in a row.
     */
    @Override
    public Object createFromParcel(Parcel in) {
        switch (kind) {
            case 11:
                return new SchemeSummaryByNative(
                        NativeParcels.readNative(in, com.yandex.metrokit.scheme.SchemeSummary.class));
            case 12:
                return new Service(NativeParcels.readNative(in, com.yandex.metrokit.scheme.data.Service.class));
            case 13:
                return new ServiceId(in.readString());
            case 14: {
                Station station = in.readParcelable(LOADER);
                // A nullable field is written as a flag int followed, when non-zero, by the value.
                // For example, 1 followed by a service's data yields that display service, while a
                // lone 0 yields null and the next read starts the services list.
                Service displayService = in.readInt() == 0 ? null : Service.CREATOR.createFromParcel(in);
                return new ServiceStationByData(station, displayService, readList(in, Service.CREATOR));
            }
            case 15:
                return new ServiceStationByNative(
                        NativeParcels.readNative(in, com.yandex.metrokit.scheme.data.ServiceStation.class));
            case 16: {
                StationId stationId = StationId.CREATOR.createFromParcel(in);
                // The station id is always present; the service id uses the same 0-means-null
                // flag.
                ServiceId serviceId = in.readInt() == 0 ? null : ServiceId.CREATOR.createFromParcel(in);
                return new ServiceStationId(stationId, serviceId);
            }
            case 17:
                return new ServiceStyle(
                        NativeParcels.readNative(in, com.yandex.metrokit.scheme.data.ServiceStyle.class));
            case 18:
                return new ServiceThread(
                        NativeParcels.readNative(in, com.yandex.metrokit.scheme.data.ServiceThread.class));
            case 19: {
                StationId id = StationId.CREATOR.createFromParcel(in);
                LocalizedString name = LocalizedString.CREATOR.createFromParcel(in);
                ArrayList<Exit> exits = readList(in, Exit.CREATOR);
                ArrayList<Stop> stops = readList(in, Stop.CREATOR);
                // The exits and stops lists come before the two optional tables, and each table
                // has its own flag.
                TextTable exitsDescription = in.readInt() == 0 ? null : TextTable.CREATOR.createFromParcel(in);
                TextTableRow historyInfo = in.readInt() == 0 ? null : TextTableRow.CREATOR.createFromParcel(in);
                return new StationByData(id, name, exits, stops, exitsDescription, historyInfo);
            }
            case 20:
                return new StationByNative(NativeParcels.readNative(in, com.yandex.metrokit.scheme.data.Station.class));
            case 21: {
                Station station = in.readParcelable(LOADER);
                ArrayList<Service> services = readList(in, Service.CREATOR);
                ArrayList<StationDetailsTransfer> transfers = readList(in, StationDetailsTransfer.CREATOR);
                StationDetailsWorkingTime workingTime =
                        in.readInt() == 0 ? null : StationDetailsWorkingTime.CREATOR.createFromParcel(in);
                ArrayList<Alert> alerts = readList(in, Alert.CREATOR);
                // Flags are stored as enum constant names: a count, then that many strings, each
                // turned back with valueOf. valueOf throws IllegalArgumentException for a name the
                // enum lacks. For example, a count of 2 followed by two names gives a two-flag
                // list.
                int size = in.readInt();
                ArrayList<com.yandex.metrokit.scheme.alert.StationFlag> flags = new ArrayList<>(size);
                for (int i = 0; i < size; i++) {
                    flags.add(com.yandex.metrokit.scheme.alert.StationFlag.valueOf(in.readString()));
                }
                // The map area and location carry their class in the parcel, so they are read with
                // readParcelable and the loader rather than through a CREATOR.
                GeoRect mapArea = in.readParcelable(LOADER);
                GeoPoint location = in.readParcelable(LOADER);
                return new StationDetailsByData(station, services, transfers, workingTime, alerts, flags, mapArea,
                        location);
            }
            // An unknown kind fails at once rather than returning null and leaving the parcel half
            // read.
            default:
                throw new IllegalArgumentException("unknown kind " + kind);
        }
    }

    /** A size, then that many values written without their class. */
    private static <T> ArrayList<T> readList(Parcel in, Parcelable.Creator<T> creator) {
        // The count presizes the list. A count of 0 gives an empty list and reads nothing more,
        // and a negative count makes the ArrayList constructor throw.
        int size = in.readInt();
        ArrayList<T> list = new ArrayList<>(size);
        for (int i = 0; i < size; i++) {
            list.add(creator.createFromParcel(in));
        }
        return list;
    }

    /**
     * Gives a typed array of the kind's model class; it must stay in step with the classes
     * createFromParcel returns.
     */
    @Override
    public Object[] newArray(int size) {
        switch (kind) {
            case 11:
                return new SchemeSummaryByNative[size];
            case 12:
                return new Service[size];
            case 13:
                return new ServiceId[size];
            case 14:
                return new ServiceStationByData[size];
            case 15:
                return new ServiceStationByNative[size];
            case 16:
                return new ServiceStationId[size];
            case 17:
                return new ServiceStyle[size];
            case 18:
                return new ServiceThread[size];
            case 19:
                return new StationByData[size];
            case 20:
                return new StationByNative[size];
            case 21:
                return new StationDetailsByData[size];
            default:
                throw new IllegalArgumentException("unknown kind " + kind);
        }
    }
}
