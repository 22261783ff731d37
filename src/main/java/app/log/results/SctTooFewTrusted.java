/*
 * Trust-level result reporting that fewer SCTs were trusted than required. It keeps the map of
 * results and the required count, and compares and hashes on both. Its message counts the map
 * values that are SctValid and then appends the formatted map.
 */
package app.log.results;

import formatting.MapFormatter;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class SctTooFewTrusted extends SctTrustResult {
    /**
     * The map is stored as passed in, not copied, so later changes made by the caller alter this
     * result's equality, hash and message.
     */
    public final LinkedHashMap logResults;
    public final int requiredCount;

    public SctTooFewTrusted(LinkedHashMap logResults, int requiredCount) {
        this.logResults = logResults;
        this.requiredCount = requiredCount;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof SctTooFewTrusted)) return false;

        SctTooFewTrusted otherFewTrusted = (SctTooFewTrusted) other;
        // Map equality compares entries only and ignores insertion order, so the same entries
        // added in another order still compare equal.
        if (!logResults.equals(otherFewTrusted.logResults)) return false;
        if (requiredCount != otherFewTrusted.requiredCount) return false;

        return true;
    }

    @Override
    public int hashCode() {
        int hashCode = 0;
        hashCode = 31 * hashCode + logResults.hashCode();
        hashCode = 31 * hashCode + Integer.hashCode(requiredCount);
        return hashCode;
    }

    @Override
    public String toString() {
        // Counts the values that are SctValid. For example, values {SctValid, SIGNATURE_FAILED,
        // SctValid} give 2, and an empty map skips the loop and gives 0.
        int trustedCount = 0;
        if (!logResults.isEmpty()) {
            Set<Map.Entry> logResultEntries = logResults.entrySet();
            Iterator<Map.Entry> entryIterator = logResultEntries.iterator();
            do {
                if (!entryIterator.hasNext()) break;
                Map.Entry logResultEntry = entryIterator.next();
                if (logResultEntry.getValue() instanceof SctValid) trustedCount++;
            } while (true);
        }

        // Reads "Failure: Too few trusted SCTs, required 3, found 2 in ", followed by the
        // formatted map.
        StringBuilder builder = new StringBuilder("Failure: Too few trusted SCTs, required ");
        builder.append(requiredCount);
        builder.append(", found ");
        builder.append(trustedCount);
        builder.append(" in ");
        builder.append(MapFormatter.format(logResults));

        return builder.toString();
    }
}
