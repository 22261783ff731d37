package mapkit;

import ru.yandex.metro.utils.android.behavior.CardBehavior;
import io.reactivex.functions.Cancellable;

/**
 * Cancels one target; kind selects its class, and a mismatched target fails with
 * ClassCastException. Kinds 1-3 (the map kit's driving, taxi and bitmap sessions, which nothing
 * makes) stand in CancelHandleMerged.java.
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
                ((MapKitHolder) this.target).getMapKit().onStop();
                return;
            case 1:
            case 2:
            case 3:
                CancelHandleMerged.cancel(this);
                return;
            // Any other kind detaches the behavior's listener instead of cancelling work.
            default:
                ((CardBehavior) this.target).setCallback(null);
                return;
        }
    }
}
