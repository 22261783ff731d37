/*
 * Computes one part of native station details on each invoke, chosen by kind, by reading the
 * native StationDetails the model holds and wrapping the result: the location and map area in the
 * geo wrappers, the display item in StationDetailsWrapper, and each transfer in
 * StationDetailsTransfer.
 */
package zh;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.functions.Function0;
import ru.yandex.metro.common.domain.model.GeoPointByNative;
import ru.yandex.metro.common.domain.model.GeoRectByNative;
import ru.yandex.metro.scheme.domain.model.StationDetailsByNative;
import ru.yandex.metro.scheme.domain.model.StationDetailsTransfer;
import ru.yandex.metro.scheme.domain.model.StationDetailsWorkingTime;

/**
 * The lazy parts of native station details: kind 0 the location, 1 the map area, 2 the display
 * item's content, 3 the transfers, 4 the working time (null when absent).
 */
public final class StationDetailsByNativeValue implements Function0<Object> {
    private final StationDetailsByNative details;
    private final int kind;

    public StationDetailsByNativeValue(StationDetailsByNative details, int kind) {
        this.details = details;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        com.yandex.metrokit.scheme.data.StationDetails nativeDetails = details.nativeDetails;
        switch (kind) {
            case 0:
                return new GeoPointByNative(nativeDetails.getLocation());
            case 1:
                return new GeoRectByNative(nativeDetails.getMapArea());
            case 2:
                return new StationDetailsWrapper(nativeDetails.getStationDisplayItem());
            case 3: {
                // A new list is built on every call, one wrapper per native transfer in the native
                // order; no transfers give an empty list.
                List<StationDetailsTransfer> transfers = new ArrayList<>();
                for (com.yandex.metrokit.scheme.data.StationDetailsTransfer transfer : nativeDetails.getTransfers()) {
                    transfers.add(new StationDetailsTransfer(transfer));
                }
                return transfers;
            }
            // Every kind above 3, not only 4, reaches this branch and yields the working time.
            default:
                // A missing working time returns null rather than a wrapper around null.
                return nativeDetails.getWorkingTime() == null ? null
                        : new StationDetailsWorkingTime(nativeDetails.getWorkingTime());
        }
    }
}
