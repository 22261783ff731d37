/*
 * Receives a String through ValueCallback and only logs it at DEBUG when logging is enabled;
 * nothing else depends on the value.
 */
package com.yandex.passport.internal.ui.challenge.vpn;

import android.webkit.ValueCallback;
import com.yandex.passport.common.logger.LogLevel2;
import com.yandex.passport.common.logger.Logger2;

public final class VpnChallengeJsResultCallback implements ValueCallback {
    @Override
    public final void onReceiveValue(Object obj) {
        // A non-String value makes this cast throw; a null passes and is logged as "null".
        String str = (String) obj;
        if (Logger2.delegate.isEnabled()) {
            Logger2.log(LogLevel2.DEBUG, null, "VpnChallengeScreen injectBridgeJs result=" + str);
        }
    }
}
