/*
 * Lazily produces a Joda Duration in seconds from a WaitSectionModel, where type picks the source:
 * 0 is section time, 1 is wait interval, and any other value is the wait time offset.
 */
package app.route.duration;

import kotlin.jvm.functions.Function0;

import org.joda.time.Duration;

public final class DurationSupplier implements Function0 {
    public final WaitSectionModel source;
    public final int type;

    public DurationSupplier(WaitSectionModel source, int type) {
        this.type = type;
        this.source = source;
    }

    @Override
    public Object invoke() {
        switch (type) {
            case 0:
                return Duration.standardSeconds(source.section.getTime());
            case 1:
                Number baseTime = source.wait.getInterval();
                // The interval may be null, in which case the supplier returns null instead of a
                // Duration, so callers must handle a null result.
                return baseTime != null ? Duration.standardSeconds(baseTime.longValue()) : null;
            default:
                return Duration.standardSeconds(source.wait.getTimeOffset());
        }
    }
}
