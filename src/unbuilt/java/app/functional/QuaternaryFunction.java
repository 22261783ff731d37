package app.functional;

import unsigned.CallableType;

/**
 * Four untyped arguments, untyped result; argument order is the caller's contract.
 */
public interface QuaternaryFunction extends CallableType {
    Object invoke(Object first, Object second, Object third, Object fourth);
}
