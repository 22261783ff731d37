/*
 * Mutable snapshot layered on a parent and holding no identity of its own. Id, invalid set,
 * modified set, write count, first record, writes and discard all forward to currentParent(),
 * which is the parent or, when that is null, the thread's current snapshot. The constructor builds
 * merged read and write observers from its own observers and the parent's, or the global
 * snapshot's. isDeferred decides how fork and takeNestedSnapshot pass observers on, and
 * disposesParent makes dispose also dispose the parent.
 */
package app.snapshot;

import kotlin.jvm.functions.Function1;
import app.swiss.NodeSet;
import app.state.derived.ComposeUtils;

public final class NestedMutableSnapshot extends MutableSnapshot {
    public final MutableSnapshot parent;
    public final boolean isDeferred;
    public final boolean disposesParent;
    public Function1 readObserver;
    public Function1 writeObserver;
    public final long creationTime;

    /**
     * Passes id 0 and an empty invalid set because getId and getInvalid are answered by
     * currentParent() instead.
     */
    public NestedMutableSnapshot(MutableSnapshot parent, Function1 readObserver, Function1 writeObserver, boolean isDeferred, boolean disposesParent) {
        super(0, SnapshotIdSet.EMPTY, mergedReadObserver(parent, readObserver, isDeferred), mergedWriteObserver(parent, writeObserver));
        this.parent = parent;
        this.isDeferred = isDeferred;
        this.disposesParent = disposesParent;
        this.readObserver = baseReadObserver;
        this.writeObserver = baseWriteObserver;
        this.creationTime = ComposeUtils.now();
    }

    /**
     * The parent's own read observer is used first. With no parent, or a parent whose observer is
     * null, it falls back to the base read observer of the thread's current snapshot; that
     * snapshot must then be a GlobalSnapshot or the cast throws. isDeferred is passed through to
     * the merge.
     */
    private static Function1 mergedReadObserver(MutableSnapshot parent, Function1 readObserver, boolean isDeferred) {
        Function1 parentReadObserver = null;
        if (parent != null) {
            parentReadObserver = parent.getOwnReadObserver();
        }
        if (parentReadObserver == null) {
            Snapshot snapshot = (Snapshot) SnapshotKt.threadLocalSnapshot.get();
            parentReadObserver = ((GlobalSnapshot) snapshot).baseReadObserver;
        }
        return SnapshotKt.mergeReadObservers(readObserver, parentReadObserver, isDeferred);
    }

    /**
     * Uses the same fallback as for reads, but takes the parent's getWriteObserver() and merges
     * without a deferral flag.
     */
    private static Function1 mergedWriteObserver(MutableSnapshot parent, Function1 writeObserver) {
        Function1 parentWriteObserver = null;
        if (parent != null) {
            parentWriteObserver = parent.getWriteObserver();
        }
        if (parentWriteObserver == null) {
            Snapshot snapshot = (Snapshot) SnapshotKt.threadLocalSnapshot.get();
            parentWriteObserver = ((GlobalSnapshot) snapshot).baseWriteObserver;
        }
        return SnapshotKt.mergeWriteObservers(writeObserver, parentWriteObserver);
    }

    public NodeSet getModified() {
        return currentParent().getModified();
    }

    /**
     * Resolved on every call, so with a null parent the result follows whatever snapshot the
     * current thread holds at that moment.
     */
    public final MutableSnapshot currentParent() {
        MutableSnapshot r = parent;
        return r == null ? (MutableSnapshot) SnapshotKt.threadLocalSnapshot.get() : r;
    }

    public StateRecord getFirstRecord() {
        return currentParent().getFirstRecord();
    }

    /**
     * Returns the merged field, not just the observer passed in, so a child that merges with it
     * picks up the whole chain.
     */
    public Function1 getOwnReadObserver() {
        return readObserver;
    }

    public boolean isReadOnly() {
        return currentParent().isReadOnly();
    }

    public int getId() {
        return currentParent().getId();
    }

    public SnapshotIdSet getInvalid() {
        return currentParent().getInvalid();
    }

    public int getWriteCount() {
        return currentParent().getWriteCount();
    }

    public Function1 getReadObserver() {
        return this.readObserver;
    }

    public Function1 getWriteObserver() {
        return this.writeObserver;
    }

    /**
     * Puts the new observer in front of this one with deferral on. If deferred, the parent forks
     * directly with that merged observer. Otherwise the parent forks with no observer, and the
     * fork is wrapped by createNestedReadonly with the merged observer.
     */
    public Snapshot fork(Function1 readObserver) {
        Function1 observer = SnapshotKt.mergeReadObservers(readObserver, this.readObserver, true);
        if (isDeferred) {
            MutableSnapshot parent = currentParent();
            return parent.fork(observer);
        } else {
            Snapshot nested = currentParent().fork(null);
            return SnapshotKt.createNestedReadonly(nested, observer, true);
        }
    }

    /**
     * Writes land in the parent, which is why getModified and getWriteCount also read from the
     * parent.
     */
    public void recordWrite(StateRecordOwner owner) {
        currentParent().recordWrite(owner);
    }

    public void retain() {
        StateRecord.throwUnsupported();
    }

    public void release() {
        StateRecord.throwUnsupported();
    }

    public void discard() {
        currentParent().discard();
    }

    /**
     * Id and invalid set cannot be set here because both come from the parent, whereas
     * setWriteCount is forwarded to the parent.
     */
    public void setId(int id) {
        StateRecord.throwUnsupported();
    }

    public void setInvalid(SnapshotIdSet invalid) {
        StateRecord.throwUnsupported();
    }

    public void setWriteCount(int writeCount) {
        currentParent().setWriteCount(writeCount);
    }

    /**
     * Marks only this snapshot as disposed; it holds no pin to release. The parent is disposed
     * only when disposesParent is set and a parent was given, and never when the thread's snapshot
     * was used as a fallback.
     */
    public void dispose() {
        disposed = true;
        if (disposesParent) {
            MutableSnapshot s = this.parent;
            if (s != null) {
                s.dispose();
            }
        }
    }

    public void setModified(NodeSet set) {
        StateRecord.throwUnsupported();
    }

    /**
     * If deferred, the parent creates the child with both merged observers and no extra layer is
     * added. Otherwise the parent creates a child carrying only the merged write observer, and a
     * new non-deferred NestedMutableSnapshot with disposesParent set to true wraps it to apply the
     * merged read observer. Disposing that wrapper then disposes the child as well.
     */
    public MutableSnapshot takeNestedSnapshot(Function1 readObserver, Function1 writeObserver) {
        MutableSnapshot snapshot;
        Function1 observer = SnapshotKt.mergeReadObservers(readObserver, this.readObserver, true);
        Function1 writeObserver1 = SnapshotKt.mergeWriteObservers(writeObserver, this.writeObserver);
        if (isDeferred) {
            MutableSnapshot parent = currentParent();
            MutableSnapshot child = parent.takeNestedSnapshot(observer, writeObserver1);
            snapshot = child;
        } else {
            MutableSnapshot parent = currentParent();
            MutableSnapshot nested = parent.takeNestedSnapshot(null, writeObserver1);
            snapshot = new NestedMutableSnapshot(nested, observer, writeObserver1, false, true);
        }
        return snapshot;
    }
}
