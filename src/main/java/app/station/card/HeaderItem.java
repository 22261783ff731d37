/*
 * Value holder for a station header that holds a name and a list of services, with equality, hash
 * and text built from both.
 */
package app.station.card;

import java.util.ArrayList;

public final class HeaderItem {
    public final String stationName;
    public final ArrayList services;

    /**
     * Neither argument may be null, because equals and hashCode call methods on both fields.
     */
    public HeaderItem(String stationName, ArrayList services) {
        this.stationName = stationName;
        this.services = services;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof HeaderItem)) return false;

        HeaderItem otherItem = (HeaderItem) other;
        if (!stationName.equals(otherItem.stationName)) return false;
        // ArrayList equality compares elements in order, so the same services in a different order
        // make two items unequal.
        if (!services.equals(otherItem.services)) return false;

        return true;
    }

    @Override
    public int hashCode() {
        int hashCode = 0;
        hashCode = 31 * hashCode + stationName.hashCode();
        hashCode = 31 * hashCode + services.hashCode();
        return hashCode;
    }

    @Override
    public String toString() {
        // Reads, for example, "HeaderItem(stationName=Arbat, services=[a, b])".
        StringBuilder builder = new StringBuilder();
        builder.append("HeaderItem(stationName=");
        builder.append(stationName);
        builder.append(", services=");
        builder.append(services);
        builder.append(')');
        return builder.toString();
    }
}
