/*
 * Holds one shared composable lambda, created once at class load with a fixed key and marked as
 * not tracked.
 */
package com.yandex.passport.internal.ui.bouncer.chooser;

import androidx.compose.runtime.internal.ComposableLambdaImpl;
import com.yandex.passport.internal.methods.performer.LambdaDispatcher;

public abstract class ChooserConstants {
    public static final ComposableLambdaImpl LAMBDA = new ComposableLambdaImpl(1449158796, false, new LambdaDispatcher(3));
}
