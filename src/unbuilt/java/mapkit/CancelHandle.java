package mapkit;

import com.yandex.mapkit.directions.driving.DrivingSummarySession;
import com.yandex.mapkit.search.BitmapSession;
import com.yandex.mapkit.transport.taxi.RideInfoSession;

import ru.yandex.metro.utils.android.behavior.CardBehavior;
import io.reactivex.functions.Cancellable;

/**
 * Cancels one target; kind selects its class, and a mismatched target fails with
 * ClassCastException.
 */
public final class CancelHandle implements Cancellable {
    public final int kind;
    public final Object target;

    public CancelHandle(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override // Cancellable
    public final void cancel() {
        switch (this.kind) {
            case 0:
                ((MapKitHolder) this.target).mapKit.onStop();
                return;
            case 1:
                ((DrivingSummarySession) this.target).cancel();
                return;
            case 2:
                ((RideInfoSession) this.target).cancel();
                return;
            case 3:
                ((BitmapSession) this.target).cancel();
                return;
            // Any other kind detaches the behavior's listener instead of cancelling work.
            default:
                ((CardBehavior) this.target).setCallback(null);
                return;
        }
    }
}
