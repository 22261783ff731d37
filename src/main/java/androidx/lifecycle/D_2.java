package androidx.lifecycle;

import com.yandex.passport.sloth.ui.BottomSheetCallback;

/**
 * Written (in no file; R8's class under this package): what the view-based sheet's factory
 * ({@code SlothViewFactory}, id 2) makes from its callback; no file reads more of it than that.
 */
public final class D_2 {
    public final BottomSheetCallback callback;

    public D_2(BottomSheetCallback callback) {
        this.callback = callback;
    }
}
