package com.yandex.passport.internal.ui.autologin

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.yandex.passport.R
import com.yandex.passport.internal.analytics.EventReporter
import com.yandex.passport.internal.di.PassportDi
import com.yandex.passport.internal.entities.UserCredentials
import com.yandex.passport.internal.properties.LoginProperties
import scheme.picker.ClickDispatcher

/**
 * The screen shown when a sign-in with stored credentials failed: it tells why, and offers to retry
 * (again with the same credentials after a network error, else in the sign-in screens with the
 * login filled in) or to cancel. Its parts are built in R8-merged classes: its view
 * model in `app/ad/screen/DispatchTask` kind 14; the retry is `scheme/picker/ClickDispatcher` kind 8;
 * the cancel (`app/intents/FeedValueSupplierUncreated` kind 27), not in the build, stands here under
 * the names `AutoLoginObserver` reads.
 */
class AutoLoginRetryActivity : AppCompatActivity() {

    lateinit var reporter: EventReporter
    lateinit var properties: LoginProperties
    lateinit var userCredentials: UserCredentials
    /** Whether the last attempt failed for the network (a retry then signs in again in place). */
    var isNetworkError = false
    lateinit var viewModel: AutoLoginViewModel
    lateinit var content: View
    lateinit var retryButton: Button
    lateinit var errorText: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val extras = intent.extras!!
        extras.classLoader = LoginProperties::class.java.classLoader
        @Suppress("DEPRECATION")
        properties = extras.getParcelable(KEY_PROPERTIES)!!
        @Suppress("DEPRECATION")
        userCredentials = extras.getParcelable(KEY_CREDENTIALS)!!
        isNetworkError = extras.getBoolean(KEY_NETWORK_ERROR)
        val component = PassportDi.getPassportProcessGlobalComponent()
        reporter = component.analyticsReporter
        viewModel = ViewModelProvider(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                app.ad.screen.DispatchTask(this@AutoLoginRetryActivity, 14, component).call() as T
        })[AutoLoginViewModel::class.java]

        setContentView(R.layout.passport_activity_autologin_retry)
        content = findViewById<View>(R.id.layout_retry)!!
        retryButton = findViewById<Button>(R.id.button_retry)!!
        errorText = findViewById<TextView>(R.id.text_error)!!
        retryButton.setOnClickListener(ClickDispatcher(8, this))
        findViewById<View>(R.id.button_cancel)!!.setOnClickListener {
            setResult(RESULT_CANCELED)
            finish()
        }
        viewModel.loading.observe(this, AutoLoginObserver(0, this))
        viewModel.progressEvent.observe(this) { retryButton.isEnabled = it != true }
        viewModel.progress.observe(this) {
            setResult(RESULT_OK)
            finish()
        }
    }

    @Deprecated("The sign-in screens' result, told with the platform's activity result")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        @Suppress("DEPRECATION")
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_LOGIN) {
            setResult(resultCode, data)
            finish()
        }
    }

    companion object {
        const val KEY_PROPERTIES = "passport-login-properties"
        const val KEY_CREDENTIALS = "credentials"
        const val KEY_NETWORK_ERROR = "is_error_temporary"
        private const val REQUEST_LOGIN = 1
    }
}
