/*
 * Drives the IMAP step of the mail server settings form. It reads and writes the IMAP part of the
 * shared state, fills in the form, and seeds the SMTP settings from what was typed here. submit
 * takes the holder lock, runs collectState to merge the form into the stored state and saves it,
 * then starts login. An SMTP_INCOMPLETE_PARAMS failure is handled here instead of by the parent.
 */
package com.yandex.passport.internal.ui.social.gimap;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.yandex.passport.R;
import com.yandex.passport.internal.interaction.SocialInteractor;
import com.yandex.passport.internal.ui.authbytrack.AuthByTrackCallable;
import com.yandex.passport.internal.ui.base.DomikResult;
import kotlin.text.StringsKt;

public class ImapSettingsFragment extends ServerSettingsFragment {

    @Override
    public final GimapCredentials selectServerSettings(GimapResult state) {
        return state.imapCredentials;
    }

    @Override
    public final GimapResult collectState(GimapResult state) {
        GimapCredentials csd = getCredentials();
        GimapCredentials csi = state.smtpCredentials;
        // Преобразуем imap settings в smtp settings
        String host = csi.host;
        // An SMTP host that is already set is kept. Only a missing one is guessed from the IMAP
        // host, replacing every "imap" regardless of case, so "IMAP.imaphost" becomes
        // "smtp.smtphost".
        if (host == null && csd.host != null) {
            host = StringsKt.replace(csd.host, "imap", "smtp", true);
        }
        // задание логина и пароля
        String login = csi.login;
        // The SMTP login and password fall back to the IMAP ones only when they are null, so
        // existing SMTP values are never overwritten.
        login = login == null ? csd.login : login;

        String password = csi.password;
        password = password == null ? csd.password : password;

        csi = GimapCredentials.copy(csi, host, null, null, login, password, 6);

        return GimapResult.copy(state, null, csd.password, csd, csi, 17);
    }

    @Override
    public final void setupView(View rootView) {
        ((TextView) rootView.findViewById(R.id.gimap_server_prefs_step_text)).setText(R.string.passport_gimap_server_prefs_imap_step_text);
        ((TextView) rootView.findViewById(R.id.gimap_server_prefs_title)).setText(R.string.passport_gimap_server_prefs_imap_title);
        ((EditText) rootView.findViewById(R.id.gimap_edit_host)).setHint(R.string.passport_gimap_server_prefs_imap_host_hint);
        // The same text is used as value and hint, so 993 still shows after the user clears the
        // field.
        String port = String.valueOf(993);
        TextView portInput = (EditText) rootView.findViewById(R.id.gimap_input_port);
        portInput.setText(port);
        portInput.setHint(port);
        ((EditText) rootView.findViewById(R.id.gimap_edit_login)).setHint(R.string.passport_gimap_server_prefs_imap_login_hint);
        ((EditText) rootView.findViewById(R.id.gimap_edit_password)).setHint(R.string.passport_gimap_server_prefs_imap_pass_hint);
    }

    @Override
    public final void handleFailure(SocialError error) {
        // This error is shown through the activity instead of the base handler, after the host and
        // port labels are hidden.
        if (error == SocialError.SMTP_INCOMPLETE_PARAMS) {
            mHostLabel.setVisibility(View.GONE);
            mPortLabel.setVisibility(View.GONE);

            ((MailGIMAPActivity) requireActivity()).showError(
                    new DomikResult(new AuthByTrackCallable(9), "u", true, 1));
        } else {
            super.handleFailure(error);
        }
    }

    @Override
    public final void submit() {
        SocialInteractor interactor = ((SocialViewModel) viewModel).interactor;
        GimapStateHolder holder = getStateHolder();
        GimapResult state;
        // Reading, merging and storing the state happen under the holder's lock, so other code
        // that locks on the holder never sees a half-updated state.
        synchronized (holder) {
            state = holder.state = collectState(holder.state);
        }
        // smtp настройки передаются пустыми
        interactor.startLoginWithGimapResult(GimapResult.copy(state, null, null, null, new GimapCredentials(null, null, null, null, null), 23));
    }
}
