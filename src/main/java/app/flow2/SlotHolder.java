package app.flow2;

/** Written (FlowSlots' allocations take one): the shared flow that holds a collector's slot. */
public abstract class SlotHolder {
}
