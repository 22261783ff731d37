package app.flow2;

/** The shared flow that holds a collector's slot (FlowSlots' allocations take one). */
public abstract class SlotHolder {
}
