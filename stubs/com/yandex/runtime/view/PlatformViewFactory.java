// Stand-in for the maker's runtime: makes the view the native renderer draws into. No renderer is
// available here, so it is a plain empty View.
package com.yandex.runtime.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public final class PlatformViewFactory {
    private PlatformViewFactory() {
    }

    public static AttributeSet convertAttributeSet(Context context, AttributeSet attrs) {
        return attrs;
    }

    public static PlatformView getPlatformView(Context context, AttributeSet attrs) {
        final View view = new View(context, attrs);
        return () -> view;
    }
}
