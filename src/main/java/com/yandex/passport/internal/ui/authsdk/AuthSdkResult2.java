/*
 * A marker type with no methods; AuthSdkResultListener.onResult receives values of it.
 */
package com.yandex.passport.internal.ui.authsdk;

public interface AuthSdkResult2 {
}
