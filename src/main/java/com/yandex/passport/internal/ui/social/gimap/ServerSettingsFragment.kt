package com.yandex.passport.internal.ui.social.gimap

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import com.google.android.material.textfield.TextInputLayout
import com.yandex.passport.R
import com.yandex.passport.internal.di.component.PassportProcessGlobalComponent
import com.yandex.passport.internal.interaction.SocialInteractor
import com.yandex.passport.internal.ui.base.BaseViewModel2

/**
 * A mail server's settings step (the IMAP and SMTP steps, `ImapSettingsFragment` and
 * `SmtpSettingsFragment`, extend it under the name `BaseSocialFragment`, the base this
 * one is built on). Its layout (`passport_fragment_gimap_server_prefs`) holds the server's host,
 * port, SSL switch, login and password, the address field ([mEmailText], shown by the SMTP step) and
 * the errors of a missing host ([mHostLabel]) and a wrong port ([mPortLabel]); the step fills the
 * texts ([setupView]). Bound to the flow's state ([populateFields] from [selectServerSettings]), its
 * next button checks the fields ([isInputValid]: a missing host or port shows its error) and has the
 * step [submit] them; the step's view model ([SocialViewModel]) signs in with the state, and its
 * errors that the steps handle come to [handleFailure] (the others show as the base's snackbar). Its
 * arguments carry nothing (the steps' makers give an empty bundle).
 */
abstract class ServerSettingsFragment : BaseSocialFragment<SocialViewModel>() {

    lateinit var mHostLabel: View

    lateinit var mPortLabel: View

    lateinit var mEmailText: TextInputLayout

    lateinit var mLoginText: TextView

    lateinit var hostInput: EditText

    lateinit var portInput: EditText

    lateinit var sslInput: CheckBox

    lateinit var loginInput: EditText

    lateinit var passwordInput: EditText

    /** This step's server's settings in the flow's [state]. */
    abstract fun selectServerSettings(state: GimapResult): GimapCredentials

    /** The flow's [state] with what this step holds. */
    abstract fun collectState(state: GimapResult): GimapResult

    /** The step's texts on its [rootView]. */
    abstract fun setupView(rootView: View)

    /** Signs in with the collected state. */
    abstract fun submit()

    override fun createViewModel(component: PassportProcessGlobalComponent): BaseViewModel2 =
        SocialViewModel(SocialInteractor(component.loginController))

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        val view = inflater.inflate(R.layout.passport_fragment_gimap_server_prefs, container, false)
        mHostLabel = view.findViewById<View>(R.id.gimap_host_error)!!
        mPortLabel = view.findViewById<View>(R.id.gimap_port_error)!!
        mEmailText = view.findViewById<TextInputLayout>(R.id.gimap_input_email)!!
        mLoginText = view.findViewById<TextView>(R.id.gimap_login_title)!!
        hostInput = view.findViewById<EditText>(R.id.gimap_edit_host)!!
        portInput = view.findViewById<EditText>(R.id.gimap_input_port)!!
        sslInput = view.findViewById<CheckBox>(R.id.gimap_switch_ssl)!!
        loginInput = view.findViewById<EditText>(R.id.gimap_edit_login)!!
        passwordInput = view.findViewById<EditText>(R.id.gimap_edit_password)!!
        setupView(view)
        view.findViewById<View>(R.id.gimap_button_next)!!.setOnClickListener {
            if (isInputValid()) {
                mHostLabel.visibility = View.GONE
                mPortLabel.visibility = View.GONE
                submit()
            } else {
                mHostLabel.visibility = if (hostInput.text.isBlank()) View.VISIBLE else View.GONE
                mPortLabel.visibility = if (portNumber() == null) View.VISIBLE else View.GONE
            }
        }
        return view
    }

    /** The fields from this step's server's settings in [state]; a setting it lacks leaves its field. */
    open fun populateFields(state: GimapResult) {
        val credentials = selectServerSettings(state)
        credentials.host?.let { hostInput.setText(it) }
        credentials.port?.let { portInput.setText(it) }
        credentials.ssl?.let { sslInput.isChecked = it }
        credentials.login?.let { loginInput.setText(it) }
        credentials.password?.let { passwordInput.setText(it) }
    }

    /** What the fields hold: a blank one is none. */
    fun getCredentials(): GimapCredentials = GimapCredentials(
        hostInput.text.toString().trim().ifEmpty { null },
        portInput.text.toString().trim().ifEmpty { null },
        sslInput.isChecked,
        loginInput.text.toString().trim().ifEmpty { null },
        passwordInput.text.toString().ifEmpty { null },
    )

    /** The flow's state, shared by its steps (the host's view model). */
    fun getStateHolder(): GimapStateHolder = getViewModel()

    /** Whether the server can be asked: a host, a port number and the login and password. */
    open fun isInputValid(): Boolean {
        val credentials = getCredentials()
        return credentials.host != null && portNumber() != null && credentials.login != null && credentials.password != null
    }

    /** An error of the sign-in that the step handles: its text. */
    open fun handleFailure(error: SocialError) {
        showSnackbar(getString(error.messageId))
    }

    override fun bindDomikState(state: GimapState) {
        if (state is GimapResult) populateFields(state)
    }

    override fun updateDomikState(state: GimapState): GimapState =
        if (state is GimapResult) collectState(state) else state

    override fun handleSocialAction(action: SocialError) = handleFailure(action)

    /** The steps keep nothing in their arguments; the fields come back with the views' own saved state. */
    override fun restoreState(arguments: Bundle) = Unit

    private fun portNumber(): Int? = portInput.text.toString().trim().toIntOrNull()?.takeIf { it in 1..65535 }
}
