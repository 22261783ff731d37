/*
 * Holds a single shared INSTANCE with no fields or methods of its own.
 */
package app.ui.compose;

public final class Empty {
    public static final Empty INSTANCE = new Empty();
}
