/*
 * Read-only snapshot that holds a reference on its parent: the constructor retains the parent and
 * dispose releases it, so the parent stays open while this snapshot is alive.
 */
package app.snapshot;

import kotlin.jvm.functions.Function1;
import threads.ThreadSnapshotStore;

public final class ReadonlySnapshot extends Snapshot {
    public final Snapshot parent;
    public final Function1 readObserver;

    public ReadonlySnapshot(int id, SnapshotIdSet invalid, Function1 readObserver, Snapshot parent) {
        super(id, invalid);
        this.readObserver = readObserver;
        this.parent = parent;
        Snapshot p = this.parent;
        p.retain();
    }

    public boolean isReadOnly() {
        return true;
    }

    public Function1 getReadObserver() {
        return readObserver;
    }

    public Function1 getWriteObserver() {
        return null;
    }

    /**
     * A fork points at the same parent rather than at this snapshot, so the constructor retains
     * the parent once more.
     */
    public Snapshot fork(Function1 readObserver) {
        return new ReadonlySnapshot(getId(), getInvalid(), SnapshotKt.mergeReadObservers(readObserver, getReadObserver(), true), parent);
    }

    public void retain() {
        StateRecord.throwUnsupported();
    }

    public void release() {
        StateRecord.throwUnsupported();
    }

    public void dispose() {
        if (disposed) {
            return;
        }
        // Closes only when its id differs from the parent's. A fork made with the parent's id
        // shares that id, and closing it is left to the parent.
        if (getId() != parent.getId()) {
            closeSnapshot();
        }
        // Gives back the reference taken in the constructor; the disposed flag makes this happen
        // at most once.
        parent.release();
        disposed = true;
        synchronized (SnapshotKt.lock) {
            int pinned = pinnedIndex;
            if (pinned >= 0) {
                SnapshotKt.releaseId(pinned);
                pinnedIndex = -1;
            }
        }
    }

    public void discard() {}

    public void recordWrite(StateRecordOwner owner) {
        ThreadSnapshotStore store = SnapshotKt.threadStore;
        throw new IllegalStateException("Cannot modify a state object in a read-only snapshot");
    }
}
