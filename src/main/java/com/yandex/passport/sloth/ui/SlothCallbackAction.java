/*
 * EbsStateType subtype carrying one no-argument callback, which OnCallbackCoroutine runs later.
 */
package com.yandex.passport.sloth.ui;

import kotlin.jvm.functions.Function0;

public final class SlothCallbackAction extends EbsStateType {
    public final Function0 callback;

    public SlothCallbackAction(Function0 function0) {
        this.callback = function0;
    }
}
