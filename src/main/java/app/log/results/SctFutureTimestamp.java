/*
 * Failure result for an SCT whose timestamp lies ahead of the current timestamp, with both values
 * kept and value-based equals, hashCode and message.
 */
package app.log.results;

public final class SctFutureTimestamp extends SctFailure {
    public final long sctTimestamp;
    public final long currentTimestamp;

    public SctFutureTimestamp(long sctTimestamp, long currentTimestamp) {
        this.sctTimestamp = sctTimestamp;
        this.currentTimestamp = currentTimestamp;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        // instanceof also rejects null, so equals(null) returns false.
        if (!(other instanceof SctFutureTimestamp)) return false;

        SctFutureTimestamp otherTimestamp = (SctFutureTimestamp) other;
        if (sctTimestamp != otherTimestamp.sctTimestamp) return false;
        if (currentTimestamp != otherTimestamp.currentTimestamp) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // For example, sctTimestamp 9 and currentTimestamp 4 hash to 31*9 + 4 = 283.
        int hashCode = 0;
        hashCode = 31 * hashCode + Long.hashCode(sctTimestamp);
        hashCode = 31 * hashCode + Long.hashCode(currentTimestamp);
        return hashCode;
    }

    @Override
    public String toString() {
        // Reads, for example, "SCT timestamp, 9, is in the future, current timestamp is 4."
        StringBuilder builder = new StringBuilder();
        builder.append("SCT timestamp, ");
        builder.append(sctTimestamp);
        builder.append(", is in the future, current timestamp is ");
        builder.append(currentTimestamp);
        builder.append('.');
        return builder.toString();
    }
}
