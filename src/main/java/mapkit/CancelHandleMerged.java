// CancelHandle's kinds 1-3: they cancel the map kit's driving summary, taxi ride info and bitmap
// sessions (nothing in the project makes these kinds).
package mapkit;

import com.yandex.mapkit.directions.driving.DrivingSummarySession;
import com.yandex.mapkit.search.BitmapSession;
import com.yandex.mapkit.transport.taxi.RideInfoSession;

final class CancelHandleMerged {
    static void cancel(CancelHandle handle) {
        switch (handle.kind) {
            case 1:
                ((DrivingSummarySession) handle.target).cancel();
                return;
            case 2:
                ((RideInfoSession) handle.target).cancel();
                return;
            case 3:
                ((BitmapSession) handle.target).cancel();
                return;
            default:
                throw new AssertionError(handle.kind);
        }
    }
}
