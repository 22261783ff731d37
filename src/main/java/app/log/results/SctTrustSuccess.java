/*
 * Success result that holds the map of trusted logs. Equality and hash come from that map alone,
 * and the message is a fixed prefix followed by the formatted map.
 */
package app.log.results;

import formatting.MapFormatter;

import java.util.LinkedHashMap;

public final class SctTrustSuccess extends SctResult {
    /**
     * The map is kept as passed in, without a copy, so later changes made by the caller change
     * this result's equality and hash.
     */
    public final LinkedHashMap trustedLogs;

    public SctTrustSuccess(LinkedHashMap trustedLogs) {
        this.trustedLogs = trustedLogs;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof SctTrustSuccess)) return false;

        SctTrustSuccess otherSuccess = (SctTrustSuccess) other;
        if (!trustedLogs.equals(otherSuccess.trustedLogs)) return false;

        return true;
    }

    @Override
    public int hashCode() {
        return trustedLogs.hashCode();
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("Success: SCT trusted logs ");
        builder.append(MapFormatter.format(trustedLogs));
        return builder.toString();
    }
}
