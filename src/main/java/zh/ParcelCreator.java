/*
 * Rebuilds the station-detail models from a parcel, one creator instance per model, with kind
 * choosing both the read in createFromParcel and the array type in newArray; the two switches list
 * the same kinds, so a kind added to one must be added to the other. Most kinds wrap a native
 * struct read by NativeParcels.readNative for the matching native class, while the id and style
 * kinds read a single string. Each case must read its fields in the order and types the model's
 * writeToParcel wrote them, since a shifted read misaligns every later field.
 */
package zh;

import android.os.Parcel;
import android.os.Parcelable;
import l5.NativeParcels;
import ru.yandex.metro.scheme.domain.model.Service;
import ru.yandex.metro.scheme.domain.model.Station;
import ru.yandex.metro.scheme.domain.model.StationDetailsByNative;
import ru.yandex.metro.scheme.domain.model.StationDetailsTransfer;
import ru.yandex.metro.scheme.domain.model.StationDetailsWorkingTime;
import ru.yandex.metro.scheme.domain.model.StationId;
import ru.yandex.metro.scheme.domain.model.StationInfo;
import ru.yandex.metro.scheme.domain.model.Stop;
import ru.yandex.metro.scheme.domain.model.Style;
import ru.yandex.metro.scheme.domain.model.UpdateInfo;
import ru.yandex.metro.scheme.domain.model.WorkingTimeByNative;
import ru.yandex.metro.scheme.presentation.overlay.SchemeOverlayViewState;
import ru.yandex.metro.scheme.presentation.overlay.ToastState;

/** Parcel creator of the station-detail models; kind is the number each CREATOR passes. */
public final class ParcelCreator implements Parcelable.Creator {
    /**
     * Fixed at construction; an unsupported number is noticed only when a parcel is read or an
     * array is asked for, as an IllegalArgumentException.
     */
    private final int kind;

    public ParcelCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel in) {
        switch (kind) {
            case 0:
                return new WorkingTimeByNative(
                        NativeParcels.readNative(in, com.yandex.metrokit.scheme.data.LocalWorkingTime.class));
            case 2: {
                // The older overlay state: its top view state by name (the ordinal + 1, 0 for
                // "null"), the toast, then the shade's alpha, as SchemeOverlayViewState writes them.
                int topViewState = 0;
                // The stored name is read first; if it matches none of the five names,
                // topViewState stays 0.
                String name = in.readString();
                for (int state = 1; state <= 5; state++) {
                    // States 1 to 5 are tried in turn, so if the read name equals the name built
                    // for state 3, topViewState becomes 3.
                    if (id.ToStringBuilder.topViewStateName(state).equals(name)) {
                        topViewState = state;
                    }
                }
                ToastState toast = in.readParcelable(ToastState.class.getClassLoader());
                return new SchemeOverlayViewState(topViewState, toast, in.readFloat());
            }
            case 22:
                return new StationDetailsByNative(
                        NativeParcels.readNative(in, com.yandex.metrokit.scheme.data.StationDetails.class));
            case 23:
                return new StationDetailsTransfer(
                        NativeParcels.readNative(in, com.yandex.metrokit.scheme.data.StationDetailsTransfer.class));
            case 24:
                return new StationDetailsWorkingTime(
                        NativeParcels.readNative(in, com.yandex.metrokit.scheme.data.StationDetailsWorkingTime.class));
            case 25:
                return new StationId(in.readString());
            case 26: {
                // The station was written with its class name, so readParcelable finds its creator
                // through this class's loader.
                Station station = in.readParcelable(ParcelCreator.class.getClassLoader());
                // An int flag precedes the service: 0 means none was written and nothing more is
                // read for it; any other value means Service's own creator reads it next.
                Service service = in.readInt() == 0 ? null : Service.CREATOR.createFromParcel(in);
                return new StationInfo(station, service);
            }
            case 27:
                return new Stop(NativeParcels.readNative(in, com.yandex.metrokit.scheme.data.Stop.class));
            case 28:
                return new Style(in.readString());
            case 29:
                return new UpdateInfo(NativeParcels.readNative(in, com.yandex.metrokit.scheme.UpdateInfo.class));
            default:
                throw new IllegalArgumentException("unknown kind " + kind);
        }
    }

    @Override
    public Object[] newArray(int size) {
        // Must list the same kinds as createFromParcel, giving the array type used when a parcel
        // holds an array of these models.
        switch (kind) {
            case 0:
                return new WorkingTimeByNative[size];
            case 2:
                return new SchemeOverlayViewState[size];
            case 22:
                return new StationDetailsByNative[size];
            case 23:
                return new StationDetailsTransfer[size];
            case 24:
                return new StationDetailsWorkingTime[size];
            case 25:
                return new StationId[size];
            case 26:
                return new StationInfo[size];
            case 27:
                return new Stop[size];
            case 28:
                return new Style[size];
            case 29:
                return new UpdateInfo[size];
            default:
                throw new IllegalArgumentException("unknown kind " + kind);
        }
    }
}
