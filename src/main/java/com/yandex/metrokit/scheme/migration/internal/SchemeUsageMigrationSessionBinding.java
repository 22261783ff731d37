/*
 * Wraps a native migration session behind the SchemeUsageMigrationSession interface, with every
 * interface method implemented natively. Listeners are turned into native counterparts through the
 * subscription field, whose createNativeListener hook calls toNativeListener.
 */
package com.yandex.metrokit.scheme.migration.internal;

import com.yandex.metrokit.scheme.migration.SchemeUsageMigrationSession;
import com.yandex.metrokit.scheme.migration.SchemeUsageMigrationSessionListener;
import com.yandex.runtime.NativeObject;
import com.yandex.runtime.subscription.Subscription;

public class SchemeUsageMigrationSessionBinding implements SchemeUsageMigrationSession {
    /**
     * Native session handle given to the constructor; being final, it is never reassigned.
     */
    private final NativeObject nativeObject;

    private static native NativeObject createSchemeUsageMigrationSessionListener(
        SchemeUsageMigrationSessionListener listener);

    /**
     * Public entry point for building the native wrapper of a Java listener; it only forwards to
     * the private native factory.
     */
    public static NativeObject toNativeListener(SchemeUsageMigrationSessionListener listener) {
        return createSchemeUsageMigrationSessionListener(listener);
    }

    /**
     * Protected subscription whose hook maps each Java listener to its native wrapper through
     * toNativeListener whenever the subscription asks for one.
     */
    protected Subscription<SchemeUsageMigrationSessionListener> schemeUsageMigrationSessionListenerSubscription =
            new Subscription<SchemeUsageMigrationSessionListener>() {
        @Override
        public com.yandex.runtime.NativeObject createNativeListener(SchemeUsageMigrationSessionListener listener) {
            return toNativeListener(listener);
        }
    };

    public SchemeUsageMigrationSessionBinding(NativeObject nativeObject) {
        this.nativeObject = nativeObject;
    }

    @Override
    public native boolean isValid();

    @Override
    public native void cancel();

    @Override
    public native void start();

    @Override
    public native void addListener(SchemeUsageMigrationSessionListener listener);

    @Override
    public native void removeListener(SchemeUsageMigrationSessionListener listener);
}
