/*
 * Reference-counted read-only snapshot. It starts with one reference, and each fork is a
 * ReadonlySnapshot that shares its id and invalid set and retains it. When the count reaches zero
 * it closes itself, which clears its id from the open set and releases its pin.
 */
package app.snapshot;

import kotlin.jvm.functions.Function1;
import threads.ThreadSnapshotStore;

public final class ReadonlyCountedSnapshot extends Snapshot {
    public final Function1 readObserver;

    /**
     * Starts at 1 for the creator's own reference, which dispose gives back.
     */
    public int refCount = 1;

    public ReadonlyCountedSnapshot(int id, SnapshotIdSet invalid, Function1 readObserver) {
        super(id, invalid);
        this.readObserver = readObserver;
    }

    @Override
    public boolean isReadOnly() {
        return true;
    }

    @Override
    public Function1 getReadObserver() {
        return readObserver;
    }

    @Override
    public Function1 getWriteObserver() {
        return null;
    }

    @Override
    public Snapshot fork(Function1 readObserver) {
        SnapshotKt.validateOpen(this);
        return new ReadonlySnapshot(getId(), getInvalid(), SnapshotKt.mergeReadObservers(readObserver, getReadObserver(), true), this);
    }

    @Override
    public void retain() {
        synchronized (this) {
            refCount++;
        }
    }

    @Override
    public void release() {
        boolean reachedZero;
        synchronized (this) {
            // closeSnapshot runs outside the synchronized block, and only for the call that brings
            // the count to exactly 0.
            refCount--;
            reachedZero = refCount == 0;
        }
        if (reachedZero)
            closeSnapshot();
    }

    @Override
    public void dispose() {
        // The disposed guard means the creator's reference is released at most once. The pinned id
        // is then freed under the global lock, unless closing already reset it to -1.
        if (disposed) return;

        release();
        disposed = true;
        synchronized (SnapshotKt.lock) {
            int pinned = pinnedIndex;
            if (pinned >= 0) {
                SnapshotKt.releaseId(pinned);
                pinnedIndex = -1;
            }
        }
    }

    @Override
    public void discard() {
    }

    @Override
    public void recordWrite(StateRecordOwner owner) {
        // Every write attempt throws, because this snapshot is read-only.
        ThreadSnapshotStore store = SnapshotKt.threadStore;
        throw new IllegalStateException("Cannot modify a state object in a read-only snapshot");
    }
}
