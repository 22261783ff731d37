/*
 * Drives the SMTP step of the server settings form, which also asks for the email address. It
 * reads and writes the SMTP part of the shared state and fills in the email from it. Input must
 * pass the parent's checks and also carry a valid email. On submit it merges the form into the
 * stored state under the holder lock and starts login with that full state.
 */
package com.yandex.passport.internal.ui.social.gimap;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.yandex.passport.R;
import com.yandex.passport.internal.interaction.SocialInteractor;
import app.util.CommonUtils;

public class SmtpSettingsFragment extends ServerSettingsFragment {

    @Override
    public final GimapCredentials selectServerSettings(GimapResult state) {
        return state.smtpCredentials;
    }

    @Override
    public final void populateFields(GimapResult gimapResult) {
        super.populateFields(gimapResult);
        // Runs after the parent has filled the common fields, so the email field shows the state's
        // email.
        mEmailText.getEditText().setText(gimapResult.email);
    }

    @Override
    public final GimapResult collectState(GimapResult gimapResult) {
        String email = CommonUtils.Companion.emptyToNull(mEmailText.getEditText().getText().toString().trim());
        GimapCredentials csd = getCredentials();
        // Trimmed text that comes back null keeps the stored email, so an empty field never clears
        // it.
        return GimapResult.copy(gimapResult, email == null ? gimapResult.email : email, null, null, csd, 22);
    }

    @Override
    public final boolean isInputValid() {
        // дополнительно проверить email
        return super.isInputValid() && BaseSocialFragment.isValidEmail(CommonUtils.Companion.emptyToNull(mEmailText.getEditText().getText().toString().trim()));
    }

    @Override
    public final void setupView(View rootView) {
        ((TextView) rootView.findViewById(R.id.gimap_server_prefs_step_text)).setText(R.string.passport_gimap_server_prefs_smtp_step_text);
        ((TextView) rootView.findViewById(R.id.gimap_server_prefs_title)).setText(R.string.passport_gimap_server_prefs_smtp_title);
        ((EditText) rootView.findViewById(R.id.gimap_edit_host)).setHint(R.string.passport_gimap_server_prefs_smtp_host_hint);
        // The same text is value and hint, so 465 stays visible once the field is cleared.
        String port = String.valueOf(465);
        TextView portInput = (EditText) rootView.findViewById(R.id.gimap_input_port);
        portInput.setText(port);
        portInput.setHint(port);
        ((EditText) rootView.findViewById(R.id.gimap_edit_login)).setHint(R.string.passport_gimap_server_prefs_smtp_login_hint);
        ((EditText) rootView.findViewById(R.id.gimap_edit_password)).setHint(R.string.passport_gimap_server_prefs_smtp_pass_hint);

        // поле email на этом шаге видимо
        rootView.findViewById(R.id.gimap_email_title).setVisibility(View.VISIBLE);
        mEmailText.setVisibility(View.VISIBLE);
        mLoginText.setText(R.string.passport_login);
    }

    @Override
    public final void submit() {
        SocialInteractor interactor = ((SocialViewModel) viewModel).interactor;
        GimapStateHolder holder = getStateHolder();
        GimapResult state;
        synchronized (holder) {
            state = holder.state = collectState(holder.state);
        }
        // Unlike the IMAP step, the merged state is sent as is, SMTP credentials included.
        interactor.startLoginWithGimapResult(state);
    }
}
