/*
 * Reports a fixed maximum capacity of 1073741823 through an instance getter.
 */
package app.core.error;

public final class BufferLimits {
    public int getMaxCapacity() {
        return 1073741823;
    }
}
