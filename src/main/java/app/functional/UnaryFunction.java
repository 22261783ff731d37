package app.functional;

import kotlin.Function;

/**
 * Takes and returns Object, so no type checking happens here.
 */
public interface UnaryFunction extends Function {
    Object invoke(Object input);
}
