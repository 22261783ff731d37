package androidx.lifecycle;

import com.yandex.passport.sloth.ui.BottomSheetCallback;

/**
 * What the view-based sheet's factory ({@code SlothViewFactory}, id 2) makes from its callback; no
 * file reads more of it than that (R8's class under this package).
 */
public final class D_2 {
    public final BottomSheetCallback callback;

    public D_2(BottomSheetCallback callback) {
        this.callback = callback;
    }
}
