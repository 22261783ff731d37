/*
 * Passes ComponentParams straight to ConstraintPair and adds no behaviour of its own.
 */
package app.proto;

import com.yandex.pulse.ComponentParams;

import app.dispatch.ConstraintPair;

public final class PulseComponent extends ConstraintPair {
    public PulseComponent(ComponentParams params) {
        super(params);
    }
}
