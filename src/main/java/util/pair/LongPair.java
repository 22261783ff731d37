/*
 * Mutable holder for two longs; the leading int constructor argument is not stored.
 */
package util.pair;

public final class LongPair {
    public long first;
    public long second;

    public LongPair(int unused, long first, long second) {
        this.first = first;
        this.second = second;
    }

    public LongPair() {
    }
}
