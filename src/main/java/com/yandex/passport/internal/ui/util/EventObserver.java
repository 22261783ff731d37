/*
 * Marker for observers passed to SingleLiveEvent.observeSingle, receiving any value type.
 */
package com.yandex.passport.internal.ui.util;

import androidx.lifecycle.Observer;

public interface EventObserver extends Observer<Object> {
}
