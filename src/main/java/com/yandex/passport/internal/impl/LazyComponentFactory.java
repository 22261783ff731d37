/*
 * Builds one of two objects from a ChooserBrandingLambda's dependencies when invoked; each call
 * constructs a new instance.
 */
package com.yandex.passport.internal.impl;

import kotlin.jvm.functions.Function0;

// Lazy initializer; the case index picks which component is built.
public final class LazyComponentFactory implements Function0 {
    public final int caseIndex;
    public final ChooserBrandingLambda owner;

    public LazyComponentFactory(ChooserBrandingLambda owner, int caseIndex) {
        this.caseIndex = caseIndex;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        // Index 0 builds Bh.n_2 from the owner and dependencies.type; every other index builds
        // c7.a_2 from the wrapper's value, which must be a ChooserWrapperLambda or the cast
        // throws.
        switch (this.caseIndex) {
            case 0: {
                ChooserBrandingLambda lambda = this.owner;
                return new Bh.n_2(lambda, lambda.dependencies.type);
            }
            default: {
                ChooserBrandingLambda lambda = this.owner;
                return new c7.a_2((ChooserWrapperLambda) lambda.dependencies.wrapper.getValue());
            }
        }
    }
}
