package com.yandex.passport.internal.ui.autologin

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.collection.ArrayMap
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.yandex.passport.R
import com.yandex.passport.internal.analytics.AnalyticsEvent2
import com.yandex.passport.internal.analytics.EventReporter
import com.yandex.passport.internal.di.PassportDi
import com.yandex.passport.internal.entities.UserCredentials
import com.yandex.passport.internal.properties.LoginProperties
import com.yandex.passport.internal.properties.PropertiesBuilder
import com.yandex.passport.internal.ui.router.GlobalRouterActivity
import kotlinx.coroutines.launch

/**
 * The screen shown when a sign-in with stored credentials failed: it tells why, and offers to retry
 * (again with the same credentials after a network error, else in the sign-in screens with the
 * login filled in) or to cancel. The first commit builds its parts in R8-merged classes: its view
 * model in `app/ad/screen/DispatchTask` kind 14; the retry (`scheme/picker/ClickDispatcherMerged`
 * kind 8) and the cancel (`app/intents/FeedValueSupplierUncreated` kind 27), not in the build,
 * stand here under the names `AutoLoginObserver` reads.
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
        retryButton.setOnClickListener { retry() }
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

    private fun retry() {
        reporter.analyticsTracker.trackEvent(AnalyticsEvent2.AUTO_LOGIN_RETRY_CLICK, ArrayMap(0))
        // After a network error the same credentials are tried again; any other failure is left
        // to the sign-in screens, with the login filled in.
        if (isNetworkError) {
            viewModel.progressEvent.value = true
            viewModel.viewModelScope.launch { viewModel.autoLogin() }
            return
        }
        val builder = PropertiesBuilder()
        builder.setFilter(properties.filter)
        builder.userCredentials = userCredentials
        builder.statusType = SOURCE
        val intent = Intent(this, GlobalRouterActivity::class.java)
            .putExtra("passport-login-properties", builder.build())
        @Suppress("DEPRECATION")
        startActivityForResult(intent, REQUEST_LOGIN)
        content.visibility = View.GONE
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
        private const val SOURCE = "passport/autologin"
    }
}
