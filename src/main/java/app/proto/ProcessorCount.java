/*
 * Captures the number of processors available to the runtime once, at class initialization.
 */
package app.proto;

public abstract class ProcessorCount {
    public static final int processorCount = Runtime.getRuntime().availableProcessors();
}
