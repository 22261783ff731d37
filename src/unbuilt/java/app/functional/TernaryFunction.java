package app.functional;

import unsigned.CallableType;

/**
 * Three untyped arguments, untyped result; argument order is the caller's contract.
 */
public interface TernaryFunction extends CallableType {
    Object invoke(Object first, Object second, Object third);
}
