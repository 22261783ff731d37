/*
 * Marker type with no members; the network status coroutine casts it to SlothActivityHandler.
 */
package com.yandex.passport.sloth.ui;

public interface SlothNetworkStatus {
}
