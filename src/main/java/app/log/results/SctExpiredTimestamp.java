/*
 * Failure result for an SCT whose timestamp is later than the log server's validity limit, with
 * value equality on both timestamps and a readable message.
 */
package app.log.results;

public final class SctExpiredTimestamp extends SctFailure {
    public final long sctTimestamp;
    public final long logValidityTimestamp;

    public SctExpiredTimestamp(long sctTimestamp, long logValidityTimestamp) {
        this.sctTimestamp = sctTimestamp;
        this.logValidityTimestamp = logValidityTimestamp;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        // instanceof also rejects null, so equals(null) returns false.
        if (!(other instanceof SctExpiredTimestamp)) return false;

        SctExpiredTimestamp otherTimestamp = (SctExpiredTimestamp) other;
        if (sctTimestamp != otherTimestamp.sctTimestamp) return false;
        if (logValidityTimestamp != otherTimestamp.logValidityTimestamp) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Each timestamp is folded in with the usual multiplier 31, so equal pairs give equal
        // hashes; for example (1, 2) gives 31*1 + 2 = 33.
        int hashCode = 0;
        hashCode = 31 * hashCode + Long.hashCode(sctTimestamp);
        hashCode = 31 * hashCode + Long.hashCode(logValidityTimestamp);
        return hashCode;
    }

    @Override
    public String toString() {
        // Reads, for example, "SCT timestamp, 5, is greater than the log server validity, 3."
        StringBuilder builder = new StringBuilder();
        builder.append("SCT timestamp, ");
        builder.append(sctTimestamp);
        builder.append(", is greater than the log server validity, ");
        builder.append(logValidityTimestamp);
        builder.append('.');
        return builder.toString();
    }
}
