/*
 * Abstract slot allocator that reserves slots for holders and returns their continuation arrays.
 */
package app.flow2;

import kotlin.coroutines.Continuation;

public abstract class FlowSlots {
    public abstract boolean tryAllocate(SlotHolder holder);

    public abstract Continuation[] getSlots(SlotHolder holder);
}
