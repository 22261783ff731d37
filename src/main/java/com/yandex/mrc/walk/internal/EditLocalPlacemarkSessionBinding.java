/*
 * Wraps the native session behind EditLocalPlacemarkSession, the type LocalPlacemark.update
 * returns; its only operation, cancel, is native.
 */
package com.yandex.mrc.walk.internal;

import com.yandex.mrc.walk.EditLocalPlacemarkSession;
import com.yandex.runtime.NativeObject;

public class EditLocalPlacemarkSessionBinding implements EditLocalPlacemarkSession {

    private final NativeObject nativeObject;

    public EditLocalPlacemarkSessionBinding(final NativeObject nativeObject) {
        this.nativeObject = nativeObject;
    }

    @Override
    native public void cancel();
}
