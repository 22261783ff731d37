// Stand-in for the maker's runtime: holds the listener for failed native assertions (the
// stand-in's native side has none to report).
package com.yandex.runtime;

public final class RuntimeBase {
    private static FailedAssertionListener failedAssertionListener;

    private RuntimeBase() {
    }

    public static void setFailedAssertionListener(FailedAssertionListener listener) {
        failedAssertionListener = listener;
    }

    public static FailedAssertionListener getFailedAssertionListener() {
        return failedAssertionListener;
    }
}
