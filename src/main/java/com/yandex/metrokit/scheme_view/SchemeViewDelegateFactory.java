/*
 * Static entry point that builds a scheme view delegate, in native code, for a given platform
 * view.
 */
package com.yandex.metrokit.scheme_view;

import androidx.annotation.NonNull;

import com.yandex.runtime.view.PlatformView;

public class SchemeViewDelegateFactory {

    public static @NonNull native SchemeViewDelegate createViewDelegate(@NonNull PlatformView view) ;
}
