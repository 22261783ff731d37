/*
 * Value pairing a rounded month count with a flag for a leftover partial month; equals and
 * hashCode both use the two fields, and toString starts with the class name followed by each field
 * label and value.
 */
package net.dalvetec.model;

import util.HashUtils;

public final class MonthDifference {

    public final int roundedMonthDifference;

    public final boolean hasPartialMonth;

    public MonthDifference(int roundedMonthDifference, boolean hasPartialMonth) {
        this.roundedMonthDifference = roundedMonthDifference;
        this.hasPartialMonth = hasPartialMonth;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MonthDifference)) {
            return false;
        }

        MonthDifference difference = (MonthDifference) other;
        if (this.roundedMonthDifference != difference.roundedMonthDifference) {
            return false;
        }
        return this.hasPartialMonth == difference.hasPartialMonth;
    }

    @Override
    public final int hashCode() {
        int hash = Integer.hashCode(this.roundedMonthDifference);
        // Combines as 31 times the month hash plus the flag hash; for 2 months with a partial
        // month, 2 * 31 + 1231 = 1293, since Boolean.hashCode(true) is 1231 and false gives 1237.
        return Boolean.hashCode(this.hasPartialMonth) + (hash * 0x1F);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("MonthDifference(roundedMonthDifference=");
        builder.append(this.roundedMonthDifference);
        builder.append(", hasPartialMonth=");
        return HashUtils.appendAndClose(builder, this.hasPartialMonth, ')');
    }
}
