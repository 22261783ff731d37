package unnamed;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;

import io.reactivex.functions.Cancellable;

/**
 * R8-merged lambda; the kind picks what it does. Kind 15 (the older version's lifecycle events,
 * ru/yandex/metro/utils/android/lifecycle) stops observing a lifecycle when its subscriber goes.
 */
public final class LambdaGroup implements Cancellable {
    private final int kind;
    private final Object first;
    private final Object second;

    public LambdaGroup(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public void cancel() {
        switch (kind) {
            case 15:
                ((Lifecycle) first).removeObserver((LifecycleObserver) second);
                return;
            default:
                throw new IllegalStateException("Unknown kind " + kind);
        }
    }
}
