/*
 * Holds one ComposableLambdaImpl, built once during class initialization around a LambdaDispatcher
 * of variant 2. Every reader of the static field shares that instance.
 */
package com.yandex.passport.internal.ui.account_upgrade;

import androidx.compose.runtime.internal.ComposableLambdaImpl;
import com.yandex.passport.internal.methods.performer.LambdaDispatcher;

public abstract class PerformerHolder {

    public static final ComposableLambdaImpl lambda;

    static {
        LambdaDispatcher dispatcher = new LambdaDispatcher(2);
        lambda = new ComposableLambdaImpl(759644571, false, dispatcher);
    }
}
