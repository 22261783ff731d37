/*
 * Contract for executing one method type and returning its result as an untyped value.
 */
package com.yandex.passport.internal.methods.performer;

import com.yandex.passport.internal.methods.BaseMethod;

public interface MethodPerformer<M extends BaseMethod> {
    Object perform(final M method);
}
