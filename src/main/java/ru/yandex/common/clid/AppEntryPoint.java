/*
 * Value object pairing a source with a campaign, with equals and hashCode defined over both
 * strings, plus three shared constants.
 */
package ru.yandex.common.clid;

public class AppEntryPoint {
    public static final AppEntryPoint LAUNCHER = new AppEntryPoint("launcher", "default");

    public static final AppEntryPoint BAR = new AppEntryPoint("bar", "default");

    /**
     * Equal to LAUNCHER under equals and hashCode because both fields match, but it is a separate
     * instance.
     */
    public static final AppEntryPoint LAUNCHER_COPY = new AppEntryPoint("launcher", "default");

    public final String source;
    public final String campaign;

    public AppEntryPoint(String source, String campaign) {
        this.source = source;
        this.campaign = campaign;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        // Exact class comparison means a subclass instance never equals a plain one. Both fields
        // must be non-null, since equals and hashCode call methods on them.
        if (o == null || getClass() != o.getClass()) return false;

        final AppEntryPoint that = (AppEntryPoint) o;

        return source.equals(that.source)
                && campaign.equals(that.campaign);

    }

    @Override
    public final int hashCode() {
        int result = source.hashCode();
        result = 31 * result + campaign.hashCode();
        return result;
    }

    @Override
    public final String toString() {
        return "EntryPoint: " + source + ": " + campaign;
    }
}
