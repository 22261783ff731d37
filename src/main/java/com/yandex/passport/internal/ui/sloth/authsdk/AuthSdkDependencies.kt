package com.yandex.passport.internal.ui.sloth.authsdk

import com.yandex.passport.internal.ui.authsdk.AuthSdkComponent

/**
 * The web auth SDK screen's dependencies, over the auth SDK screen's component (its flags, reporter
 * and error UI), as `SlothProviderSwitch` 1 builds them. Nothing
 * in the program reads them yet.
 */
internal class AuthSdkDependencies(val component: AuthSdkComponent)
