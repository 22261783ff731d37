package app.proto

/**
 * The system's metrics readers' shared receiver (ClockTicks, PageSize, SystemMemory read it before
 * they ask the system); it holds no state.
 */
object SystemInitializer
