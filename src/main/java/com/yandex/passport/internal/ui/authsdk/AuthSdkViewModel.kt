package com.yandex.passport.internal.ui.authsdk

import androidx.lifecycle.ViewModel

/**
 * Written (no file holds it): the auth SDK screen's view model, on which the screen's route steps
 * (`RouteItem.process`) run.
 */
internal class AuthSdkViewModel : ViewModel()
