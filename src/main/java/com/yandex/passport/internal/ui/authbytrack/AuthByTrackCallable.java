package com.yandex.passport.internal.ui.authbytrack;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import app.parcel.GeoPointData;
import com.yandex.mapkit.location.Location;
import com.yandex.mapkit.location.LocationManagerUtils;

import java.util.LinkedHashMap;
import java.util.concurrent.Callable;
import kotlin.Unit;
import com.gojuno.koptional.None;
import com.gojuno.koptional.Optional;
import com.gojuno.koptional.Some;
import com.yandex.passport.internal.ui.social.gimap.ImapSettingsFragment;
import com.yandex.passport.internal.ui.social.gimap.SmtpSettingsFragment;
import com.yandex.passport.internal.di.PassportDi;
import com.yandex.passport.internal.ui.domik.extaction.ExtActionFragment;
import com.yandex.passport.internal.ui.domik.identifier.IdentifierFragment;
import com.yandex.passport.internal.ui.domik.phone_number.PhoneNumberFragment;
import com.yandex.passport.internal.ui.domik.relogin.ReloginFragment;
import com.yandex.passport.internal.ui.domik.sms.SmsFragment;
import com.yandex.passport.internal.ui.domik.smsauth.AuthBySmsFragment;
import com.yandex.passport.internal.ui.domik.username.UsernameFragment;

/**
 * Factory for unrelated objects chosen by variant 0 to 11. Each call creates a new instance, and
 * nothing is cached between calls. The program makes variant 10, the mail sign-in's host variant 8
 * (its IMAP step), the IMAP step variant 9 (its SMTP step); 0 to 7 are the sign-in library's own (its
 * auth-by-track view model, on the forward-track performer's use case, and its sign-in flow's steps).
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
                Fragment imapFragment = new ImapSettingsFragment();
                imapFragment.setArguments(new Bundle());
                return imapFragment;
            case 9:
                Fragment smtpFragment = new SmtpSettingsFragment();
                smtpFragment.setArguments(new Bundle());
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
                    result = new Some(new GeoPointData(lastKnownLocation.getPosition().getLongitude(), lastKnownLocation.getPosition().getLatitude()));
                }
                return result;
            case 11:
                return new LinkedHashMap();
            // Negative variants and variants above 11 all end here and return Unit.INSTANCE.
            default:
                return Unit.INSTANCE;
        }
    }
}
