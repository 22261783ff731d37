/*
 * Subclasses BaseUiObject without adding any members or behaviour.
 */
package com.yandex.passport.internal.ui.authbytrack;

import com.yandex.passport.internal.ui.BaseUiObject;

public final class AuthByTrackWrapper extends BaseUiObject {
}
