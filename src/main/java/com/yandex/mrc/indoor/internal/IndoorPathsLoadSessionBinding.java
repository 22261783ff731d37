/*
 * Handle to a paths load started by an assignment's loadPaths. It can be cancelled, or retried
 * with a new listener, through native calls on the held handle.
 */
package com.yandex.mrc.indoor.internal;

import com.yandex.mrc.indoor.IndoorPathsLoadSession;
import com.yandex.runtime.NativeObject;

public class IndoorPathsLoadSessionBinding implements IndoorPathsLoadSession
{
    private final NativeObject nativeObject;

    public IndoorPathsLoadSessionBinding(final NativeObject nativeObject) {
        this.nativeObject = nativeObject;
    }

    @Override
    public native void cancel();

    @Override
    public native void retry(IndoorPathsLoadSession.LoadListener loadCallback);
}
