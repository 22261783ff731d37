/*
 * Puts four callbacks for a BottomSheetCallback behind one Function0. An id of 0 or 1 sends CANCEL
 * to the callback's wish consumer and returns Unit, and an id of 2 returns a new D_2 built from
 * the callback. Any other id returns a new SlothWebViewController built from the callback's
 * activity, web view container, settings, SSL error handler, debug delegate and UI reporter.
 */
package com.yandex.passport.sloth.ui;

import com.yandex.passport.sloth.ui.webview.SlothWebViewController;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Merged view callbacks and factories; {@code id} selects the branch. */
public final class SlothViewFactory implements Function0 {
    public final BottomSheetCallback callback;
    public final int id;

    public SlothViewFactory(BottomSheetCallback bottomSheetCallback, int i) {
        this.id = i;
        this.callback = bottomSheetCallback;
    }

    @Override
    public final Object invoke() {
        switch (id) {
            case 0:
                this.callback.wishConsumer.consume(SlothCancelEvent.CANCEL);
                return Unit.INSTANCE;
            case 1:
                this.callback.wishConsumer.consume(SlothCancelEvent.CANCEL);
                return Unit.INSTANCE;
            case 2:
                return new androidx.lifecycle.D_2(this.callback);
            default:
                BottomSheetCallback bottomSheetCallback = this.callback;
                // A new controller is built on each call, and getWebViewContainer is read at that
                // moment rather than at construction.
                return new SlothWebViewController(bottomSheetCallback.activity, bottomSheetCallback.getWebViewContainer(), bottomSheetCallback.webViewSettings, bottomSheetCallback.sslErrorHandler, bottomSheetCallback.debugInformationDelegate, bottomSheetCallback.uiReporter);
        }
    }
}
