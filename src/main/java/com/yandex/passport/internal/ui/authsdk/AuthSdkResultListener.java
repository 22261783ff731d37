/*
 * A single-method callback that receives an AuthSdkResult2 through onResult.
 */
package com.yandex.passport.internal.ui.authsdk;

public interface AuthSdkResultListener {
    void onResult(AuthSdkResult2 authSdkResult);
}
