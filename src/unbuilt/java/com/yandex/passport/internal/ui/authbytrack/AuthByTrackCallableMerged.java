// The variants of com.yandex.passport.internal.ui.authbytrack.AuthByTrackCallable that only the
// sign-in library makes (0-7: its auth-by-track view model and its sign-in flow's fragments; 8 and 9,
// the IMAP and SMTP steps, are in the class), and
// the class-init read that R8 left in its default branch. R8 merged them into the class, whose
// variant 10 the program makes (the map component's last known location); this stays out of the
// build (README, "Files out of the build").
package com.yandex.passport.internal.ui.authbytrack;

import com.yandex.passport.internal.di.PassportDi;
import com.yandex.passport.internal.ui.domik.extaction.ExtActionFragment;
import com.yandex.passport.internal.ui.domik.identifier.IdentifierFragment;
import com.yandex.passport.internal.ui.domik.phone_number.PhoneNumberFragment;
import com.yandex.passport.internal.ui.domik.relogin.ReloginFragment;
import com.yandex.passport.internal.ui.domik.sms.SmsFragment;
import com.yandex.passport.internal.ui.domik.smsauth.AuthBySmsFragment;
import com.yandex.passport.internal.ui.domik.username.UsernameFragment;

final class AuthByTrackCallableMerged {

    static Object call(int variant) {
        switch (variant) {
            case 0:
                int marker = AuthByTrackActivity.INIT_MARKER;
                return new AuthByTrackViewModel(PassportDi.getComponent().getAuthorizeByForwardTrackUseCase());
            case 1:
                return new ExtActionFragment();
            case 2:
                return new IdentifierFragment();
            case 3:
                return new PhoneNumberFragment();
            case 4:
                return new ReloginFragment();
            case 5:
                return new SmsFragment();
            case 6:
                return new AuthBySmsFragment();
            case 7:
                return new UsernameFragment();
            default:
                throw new IllegalArgumentException("variant " + variant);
        }
    }

    /** The default branch's read, before it returns Unit. */
    static void defaultBranch() {
        Mb.x_2[] delegatedProperties = yg.y_2.l;
    }
}
