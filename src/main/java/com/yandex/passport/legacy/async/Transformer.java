package com.yandex.passport.legacy.async;

/**
 * Maps the value of one step of a legacy task chain to the next one's (legacy/lx/ChainedTask).
 */
public interface Transformer {
    Object transform(Object value);
}
