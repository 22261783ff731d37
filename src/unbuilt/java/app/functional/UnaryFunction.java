package app.functional;

import unsigned.CallableType;

/**
 * Takes and returns Object, so no type checking happens here.
 */
public interface UnaryFunction extends CallableType {
    Object invoke(Object input);
}
