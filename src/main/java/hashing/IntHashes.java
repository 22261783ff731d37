package hashing;

/** Hash codes of enum values that the program holds as ints (the ordinal + 1; 0 stands for null). */
public final class IntHashes {
    private IntHashes() {
    }

    /** The held value is the hash: equal values, equal hashes. */
    public static int hashOf(int value) {
        return value;
    }
}
