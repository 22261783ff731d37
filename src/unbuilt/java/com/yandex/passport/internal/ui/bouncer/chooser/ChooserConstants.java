package com.yandex.passport.internal.ui.bouncer.chooser;

import com.yandex.passport.internal.methods.performer.LambdaDispatcher;

/**
 * Holds a single lambda instance that is built once, when the class is first loaded, and then
 * shared by every caller.
 */
public abstract class ChooserConstants {
    public static final W.a_2 LAMBDA = new W.a_2(1449158796, false, new LambdaDispatcher(3));
}
