/*
 * Runs one auto-login attempt with the view model's credentials and publishes the outcome through
 * its live data, posting the account on success and an error-kind flag on failure.
 */
package com.yandex.passport.internal.ui.autologin

import com.yandex.passport.internal.analytics.AnalyticsEvent2
import com.yandex.passport.internal.analytics.AnalyticsFromValue
import java.io.IOException
import org.json.JSONException
import androidx.collection.ArrayMap as e_2

suspend fun AutoLoginViewModel.autoLogin() {
    val result = loginController.login(userCredentials, AnalyticsFromValue.AUTO_LOGIN)
    result.onSuccess { passportAccount ->
        progress.postValue(passportAccount.account);
    }
    result.exceptionOrNull()?.let { exception ->
        exception.message?.let {
            val params = e_2<String, String>(0)
            params["error"] = it
            eventReporter.analyticsTracker.trackEvent(AnalyticsEvent2.AUTO_LOGIN_FAILED, params)
        }
        loading.postValue(exception is JSONException || exception is IOException)
    }
    progressEvent.postValue(false)
}
