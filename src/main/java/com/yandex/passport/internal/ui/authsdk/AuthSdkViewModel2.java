/*
 * A view model with three SingleLiveEvent fields, for a result, an error and finishing, plus a
 * mutable list of pending routes. It has no methods, so all access goes through these public
 * fields.
 */
package com.yandex.passport.internal.ui.authsdk;

import androidx.lifecycle.ViewModel;

import com.yandex.passport.internal.ui.util.SingleLiveEvent;

import java.util.ArrayList;

public final class AuthSdkViewModel2 extends ViewModel {
    public final SingleLiveEvent resultEvent = new SingleLiveEvent();
    public final SingleLiveEvent errorEvent = new SingleLiveEvent();
    public final SingleLiveEvent finishEvent = new SingleLiveEvent();
    public final ArrayList pendingRoutes = new ArrayList();
}
