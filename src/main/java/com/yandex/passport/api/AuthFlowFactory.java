/*
 * A single-method factory that builds an EventReporter from an activity result registry and a
 * coroutine scope.
 */
package com.yandex.passport.api;

import androidx.activity.result.ActivityResultRegistry;
import com.yandex.passport.internal.impl.EventReporter;
import kotlinx.coroutines.CoroutineScope;

public interface AuthFlowFactory {
    EventReporter createFlow(ActivityResultRegistry request, CoroutineScope scope);
}
