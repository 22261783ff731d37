package mh;

import kotlin.jvm.functions.Function0;
import org.joda.time.Duration;


/**
 * The older wait section's lazy values (WaitSection): 0 its duration, the section's seconds.
 * Kinds no getter of the owner reads are not written: they throw.
 */
public final class WaitSectionValues implements Function0<Object> {
    private final ru.yandex.metro.route.domain.model.WaitSection owner;
    private final int kind;

    public WaitSectionValues(ru.yandex.metro.route.domain.model.WaitSection owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 0:
                return Duration.standardSeconds(owner.nativeSection.getTime());
            default:
                throw new IllegalStateException("value " + kind + " of WaitSection is read by nothing");
        }
    }
}
