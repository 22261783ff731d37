/*
 * Creates an AdsManager in native code from a client state and a scheme.
 */
package com.yandex.metrokit.ads;

import com.yandex.metrokit.ClientState;
import com.yandex.metrokit.scheme_manager.Scheme;

public class AdsManagerFactory {
    public static native AdsManager makeAdsManager(ClientState state, Scheme scheme);
}
