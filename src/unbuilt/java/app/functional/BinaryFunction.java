package app.functional;

import unsigned.CallableType;

/**
 * Two untyped arguments, untyped result; argument order is the caller's contract.
 */
public interface BinaryFunction extends CallableType {
    Object invoke(Object first, Object second);
}
