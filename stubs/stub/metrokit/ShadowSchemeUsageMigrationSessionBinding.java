// Stand-in for the maker's native scheme library: the migration of an older version's usage data
// (there is none here, so it finishes once started).
package stub.metrokit;

import com.yandex.metrokit.scheme.migration.SchemeUsageMigrationSessionListener;
import com.yandex.metrokit.scheme.migration.internal.SchemeUsageMigrationSessionBinding;
import com.yandex.runtime.NativeObject;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

import java.util.ArrayList;
import java.util.List;

@Implements(value = SchemeUsageMigrationSessionBinding.class, callNativeMethodsByDefault = true)
public class ShadowSchemeUsageMigrationSessionBinding {
    private final List<SchemeUsageMigrationSessionListener> listeners = new ArrayList<>();
    private boolean cancelled;

    @Implementation
    protected static NativeObject createSchemeUsageMigrationSessionListener(SchemeUsageMigrationSessionListener listener) {
        return Native.handle(listener);
    }

    @Implementation
    protected boolean isValid() {
        return true;
    }

    @Implementation
    protected void cancel() {
        cancelled = true;
    }

    @Implementation
    protected void start() {
        for (SchemeUsageMigrationSessionListener listener : new ArrayList<>(listeners)) {
            if (!cancelled) {
                listener.onMigrationFinished();
            }
        }
    }

    @Implementation
    protected void addListener(SchemeUsageMigrationSessionListener listener) {
        listeners.add(listener);
    }

    @Implementation
    protected void removeListener(SchemeUsageMigrationSessionListener listener) {
        listeners.remove(listener);
    }
}
