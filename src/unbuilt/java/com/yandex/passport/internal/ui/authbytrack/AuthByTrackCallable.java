package com.yandex.passport.internal.ui.authbytrack;

import Z1.u_2;

import android.os.Bundle;

import com.yandex.mapkit.location.Location;
import com.yandex.mapkit.location.LocationManagerUtils;
import com.yandex.passport.internal.di.PassportDi;
import com.yandex.passport.internal.ui.social.gimap.ImapSettingsFragment;
import com.yandex.passport.internal.ui.social.gimap.SmtpSettingsFragment;
import com.yandex.passport.internal.ui.domik.extaction.ExtActionFragment;
import com.yandex.passport.internal.ui.domik.identifier.IdentifierFragment;
import com.yandex.passport.internal.ui.domik.phone_number.PhoneNumberFragment;
import com.yandex.passport.internal.ui.domik.relogin.ReloginFragment;
import com.yandex.passport.internal.ui.domik.sms.SmsFragment;
import com.yandex.passport.internal.ui.domik.smsauth.AuthBySmsFragment;
import com.yandex.passport.internal.ui.domik.username.UsernameFragment;

import java.util.LinkedHashMap;
import java.util.concurrent.Callable;
import kotlin.Unit;
import com.gojuno.koptional.None;
import com.gojuno.koptional.Optional;

/**
 * Factory for unrelated objects chosen by variant 0 to 11. Each call creates a new instance, and
 * nothing is cached between calls.
 */
public final class AuthByTrackCallable implements Callable {
    public final int variant;

    public AuthByTrackCallable(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object call() {
        switch (this.variant) {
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
            case 8:
                // Variants 8 and 9 pass each new fragment an empty Bundle before returning it.
                u_2 imapFragment = new ImapSettingsFragment();
                imapFragment.T(new Bundle());
                return imapFragment;
            case 9:
                u_2 smtpFragment = new SmtpSettingsFragment();
                smtpFragment.T(new Bundle());
                return smtpFragment;
            case 10:
                Optional result;
                Location lastKnownLocation = LocationManagerUtils.getLastKnownLocation();
                // With no last known location the result is None. Otherwise the position is
                // passed longitude first, then latitude, and swapping them would misplace the
                // point.
                if (lastKnownLocation == null) {
                    result = None.INSTANCE;
                } else {
                    result = M4.c_2.S(new Se.e_2(lastKnownLocation.getPosition().getLongitude(), lastKnownLocation.getPosition().getLatitude()));
                }
                return result;
            case 11:
                return new LinkedHashMap();
            // Negative variants and variants above 11 all end here and return Unit.INSTANCE.
            default:
                Mb.x_2[] delegatedProperties = yg.y_2.l;
                return Unit.INSTANCE;
        }
    }
}
