package app.functional;

import kotlin.Function;

/**
 * Two untyped arguments, untyped result; argument order is the caller's contract.
 */
public interface BinaryFunction extends Function {
    Object invoke(Object first, Object second);
}
