package app.functional;

import kotlin.Function;

/**
 * Four untyped arguments, untyped result; argument order is the caller's contract.
 */
public interface QuaternaryFunction extends Function {
    Object invoke(Object first, Object second, Object third, Object fourth);
}
