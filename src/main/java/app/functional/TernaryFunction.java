package app.functional;

import kotlin.Function;

/**
 * Three untyped arguments, untyped result; argument order is the caller's contract.
 */
public interface TernaryFunction extends Function {
    Object invoke(Object first, Object second, Object third);
}
