/*
 * Exposes one composable lambda, created once when the class loads and shared by every reader of
 * content.
 */
package com.yandex.passport.internal.ui.common.screen;

import androidx.compose.runtime.internal.ComposableLambdaImpl;
import com.yandex.passport.internal.methods.performer.LambdaDispatcher;

public abstract class ScreenDefaults {

    public static final ComposableLambdaImpl content = new ComposableLambdaImpl(-1766178099, false, new LambdaDispatcher(6));
}
