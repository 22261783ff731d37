package mh;

import kotlin.jvm.functions.Function0;


/**
 * The older exit section's lazy values (ExitSection): its exit station, platform and vestibule, which no getter reads.
 * Kinds no getter of the owner reads are not written: they throw.
 */
public final class ExitSectionValues implements Function0<Object> {
    private final ru.yandex.metro.route.domain.model.ExitSection owner;
    private final int kind;

    public ExitSectionValues(ru.yandex.metro.route.domain.model.ExitSection owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (kind) {

            default:
                throw new IllegalStateException("value " + kind + " of ExitSection is read by nothing");
        }
    }
}
