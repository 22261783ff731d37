/*
 * Root mutable snapshot, built from a given id and invalid set with no read observer and a write
 * observer taken from the global apply observers. Forking and nesting both go through
 * SnapshotKt.withGlobalSnapshot. Retain and release are not supported, and discard advances the
 * global snapshot.
 */
package app.snapshot;

import collections.CollectionUtils;
import kotlin.jvm.functions.Function1;
import java.util.List;
import observers.SnapshotObserverWrapper;
import util.ObserverChainFunction;

public final class GlobalSnapshot extends MutableSnapshot {
    public GlobalSnapshot(int id, SnapshotIdSet invalid) {
        super(id, invalid, null, findGlobalWriteObserver());
    }

    /**
     * Under the global lock, the result of singleOrNull on applyObservers is used when it is
     * non-null; otherwise the whole applyObservers value is wrapped in an ObserverChainFunction.
     */
    private static Function1 findGlobalWriteObserver() {
        Function1 function;
        synchronized (SnapshotKt.lock) {
            Object value = SnapshotKt.applyObservers;
            function = (Function1) CollectionUtils.singleOrNull((List) value);
            if (function == null) {
                function = new ObserverChainFunction(1, value);
            }
        }
        return function;
    }

    public Snapshot fork(final Function1 readObserver) {
        final SnapshotObserverWrapper observerWrapper = new SnapshotObserverWrapper(1, readObserver);
        // The read observer is wrapped before being handed to withGlobalSnapshot, whose result is
        // cast to a Snapshot.
        Snapshot advanceGlobalSnapshot = (Snapshot) SnapshotKt.withGlobalSnapshot(new SnapshotFunction(0, observerWrapper));
        return advanceGlobalSnapshot;
    }

    public MutableSnapshot takeNestedSnapshot(final Function1 readObserver, final Function1 writeObserver) {
        Snapshot withLock = (Snapshot) SnapshotKt.withGlobalSnapshot(new SnapshotFunction(0, new WriteAction(readObserver, writeObserver, 0)));
        return (MutableSnapshot) withLock;
    }

    public StateRecord getFirstRecord() {
        throw new IllegalStateException("Cannot apply the global snapshot directly. Call Snapshot.advanceGlobalSnapshot");
    }

    public void retain() {
        StateRecord.throwUnsupported();
    }

    public void release() {
        StateRecord.throwUnsupported();
    }

    public void discard() {
        SnapshotKt.advanceGlobalSnapshot();
    }

    /**
     * Frees the pinned id under the lock. Resetting pinnedIndex to -1 makes a second call do
     * nothing.
     */
    public void dispose() {
        synchronized (SnapshotKt.lock) {
            int pinned = pinnedIndex;
            if (pinned >= 0) {
                SnapshotKt.releaseId(pinned);
                pinnedIndex = -1;
            }
        }
    }
}
