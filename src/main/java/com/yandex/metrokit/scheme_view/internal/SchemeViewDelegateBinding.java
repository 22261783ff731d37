/*
 * Java side of a native view delegate: each interface method is declared native and works on the
 * wrapped native object, which the constructor stores and no Java code here reads.
 */
package com.yandex.metrokit.scheme_view.internal;

import androidx.annotation.NonNull;

import com.yandex.metrokit.scheme_view.SchemeViewDelegate;
import com.yandex.metrokit.scheme_window.SchemeWindow;
import com.yandex.runtime.NativeObject;

public class SchemeViewDelegateBinding implements SchemeViewDelegate {


    public SchemeViewDelegateBinding(NativeObject nativeObject) {
        this.nativeObject = nativeObject;
    }

    @Override
    public native boolean isValid();

    @Override
    @NonNull
    public native SchemeWindow getWindow();

    private final NativeObject nativeObject;
}
