package mh;

import kotlin.jvm.functions.Function0;


/**
 * The older enter section's lazy values (EnterSection): its entrance station and platform, which no getter reads.
 * Kinds no getter of the owner reads are not written: they throw.
 */
public final class EnterSectionValues implements Function0<Object> {
    private final ru.yandex.metro.route.domain.model.EnterSection owner;
    private final int kind;

    public EnterSectionValues(ru.yandex.metro.route.domain.model.EnterSection owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (kind) {

            default:
                throw new IllegalStateException("value " + kind + " of EnterSection is read by nothing");
        }
    }
}
