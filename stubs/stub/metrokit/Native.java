// Stand-in for the maker's native scheme library: the state behind a binding's native handle, and
// delivery of session results to listeners on the main thread, as the native library does.
package stub.metrokit;

import android.os.Handler;
import android.os.Looper;

import com.yandex.runtime.NativeObject;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

public final class Native {
    private Native() {
    }

    /** Wraps a value as a native handle, for a binding's constructor. */
    public static NativeObject handle(Object payload) {
        return new NativeObject(payload);
    }

    /** The value behind a binding object's handle (its private field nativeObject, in its class or a superclass). */
    @SuppressWarnings("unchecked")
    public static <T> T of(Object binding) {
        for (Class<?> type = binding.getClass(); type != null; type = type.getSuperclass()) {
            try {
                Field field = type.getDeclaredField("nativeObject");
                field.setAccessible(true);
                NativeObject handle = (NativeObject) field.get(binding);
                if (handle != null) {
                    return (T) handle.payload();
                }
            } catch (NoSuchFieldException e) {
                // declared further up
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        throw new IllegalStateException("No native handle in " + binding.getClass().getName());
    }

    /**
     * A running request: each listener added gets the outcome once, posted to the main thread;
     * a cancelled session delivers nothing more.
     */
    public static final class Session {
        private final Consumer<Object> outcome;
        private final List<Object> listeners = new ArrayList<>();
        private boolean finished;
        private boolean cancelled;

        public Session(Consumer<Object> outcome) {
            this.outcome = outcome;
        }

        public void addListener(Object listener) {
            listeners.add(listener);
            new Handler(Looper.getMainLooper()).post(() -> {
                if (!cancelled && listeners.contains(listener)) {
                    finished = true;
                    outcome.accept(listener);
                }
            });
        }

        public void removeListener(Object listener) {
            listeners.remove(listener);
        }

        public boolean isFinished() {
            return finished;
        }

        public void cancel() {
            cancelled = true;
        }
    }
}
