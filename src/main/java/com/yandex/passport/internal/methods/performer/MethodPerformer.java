package com.yandex.passport.internal.methods.performer;

import com.yandex.passport.internal.methods.BaseMethod;

public interface MethodPerformer {
    /**
     * Runs one method and returns its outcome as a plain Object.
     */
    Object perform(final BaseMethod method);
}
