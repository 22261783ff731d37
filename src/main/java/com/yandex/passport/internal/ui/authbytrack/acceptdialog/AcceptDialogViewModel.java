/*
 * Holds two separate SingleLiveEvent instances, acceptEvent and declineEvent, and has no other
 * state or logic.
 */
package com.yandex.passport.internal.ui.authbytrack.acceptdialog;

import com.yandex.passport.internal.ui.base.BaseViewModel2;
import com.yandex.passport.internal.ui.util.SingleLiveEvent;

public final class AcceptDialogViewModel extends BaseViewModel2 {
    public final SingleLiveEvent acceptEvent = new SingleLiveEvent();
    public final SingleLiveEvent declineEvent = new SingleLiveEvent();
}
