/*
 * Acts as a coroutine exception handler that passes each exception to the thread pre-handler on
 * older Android releases. Below API level 28, it looks up Thread's getUncaughtExceptionPreHandler
 * by reflection and caches the result in _preHandler. It then invokes that method statically and
 * hands the exception, with the current thread, to the handler it returns. From API 28 on,
 * handleException does nothing.
 */
package app.core.error;

import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

import android.os.Build;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

public final class UncaughtExceptionReporter extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    // Holds this until the reflective lookup has run, then the found Method or null.
    private volatile Object _preHandler;

    public UncaughtExceptionReporter() {
        super(CoroutineExceptionHandler.Key);
        this._preHandler = this;
    }

    @Override
    public void handleException(CoroutineContext context, Throwable exception) {
        Method method;
        if (Build.VERSION.SDK_INT >= 28) {
            return;
        }
        Object preHandler = this._preHandler;
        if (preHandler != this) {
            method = (Method) preHandler;
        } else {
            try {
                method = Thread.class.getDeclaredMethod("getUncaughtExceptionPreHandler", new Class[0]);
                // Only a public static method is kept, because it is later invoked with a null
                // receiver; otherwise the cache records null and no handler is ever called.
                if (!Modifier.isPublic(method.getModifiers()) || !Modifier.isStatic(method.getModifiers())) {
                    method = null;
                }
            } catch (Throwable th2) {
                method = null;
            }
            // Two threads may both see the marker and run the lookup at once, but each writes the
            // same outcome.
            this._preHandler = method;
        }
        Object objInvoke;
        try {
            objInvoke = method != null ? method.invoke(null, new Object[0]) : null;
        } catch (Throwable th) {
            // Any failure of the reflective call propagates out of handleException as it is,
            // checked exceptions included.
            throw sneakyThrow(th);
        }
        Thread.UncaughtExceptionHandler handler = null;
        // A null or non-handler result leaves the exception unreported.
        if (objInvoke instanceof Thread.UncaughtExceptionHandler) {
            handler = (Thread.UncaughtExceptionHandler) objInvoke;
        }
        if (handler != null) {
            handler.uncaughtException(Thread.currentThread(), exception);
        }
    }

    // Rethrows checked exceptions from the reflective call unchanged.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
