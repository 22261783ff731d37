package mh;

import kotlin.jvm.functions.Function0;
import org.joda.time.Duration;


/**
 * The older transfer section's lazy values (TransferSection): 1 its duration, the section's seconds.
 * Kinds no getter of the owner reads are not written: they throw.
 */
public final class TransferSectionValues implements Function0<Object> {
    private final ru.yandex.metro.route.domain.model.TransferSection owner;
    private final int kind;

    public TransferSectionValues(ru.yandex.metro.route.domain.model.TransferSection owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 1:
                return Duration.standardSeconds(owner.nativeSection.getTime());
            default:
                throw new IllegalStateException("value " + kind + " of TransferSection is read by nothing");
        }
    }
}
