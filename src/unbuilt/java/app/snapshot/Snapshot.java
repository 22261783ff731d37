/*
 * Base of all snapshots, holding an id, an invalid set, a disposed flag and a pinned index, and
 * declaring the observer, write and reference-counting operations. A nonzero id pins the lowest
 * invalid id, or the snapshot's own id when none is set, through the global allocator during
 * construction. closeSnapshot later clears the id from the open set and frees that pin under the
 * global lock. enter and setCurrent install a snapshot as the thread's current one.
 */
package app.snapshot;

import kotlin.jvm.functions.Function1;
import threads.ThreadSnapshotStore;

public abstract class Snapshot {
    public int id;
    public SnapshotIdSet invalid;

    public boolean disposed;
    public int pinnedIndex;

    public Snapshot(int id, SnapshotIdSet invalid) {
        int pinId;
        this.invalid = invalid;
        this.id = id;
        // Id 0 pins nothing and leaves pinnedIndex at -1.
        if (id != 0) {
            SnapshotIdSet currentInvalid = getInvalid();
            ThreadSnapshotStore store = SnapshotKt.threadStore;
            int[] words = currentInvalid.words;
            if (words != null) {
                pinId = words[0];
            } else {
                // Lowest invalid id, or the snapshot's own id when none is set
                long j = currentInvalid.lowBits;
                int i = currentInvalid.lowOffset;
                pinId = id;
                // For example, lowOffset 128 with lowBits 0b1000 gives 128 + 3 = 131, and lowBits
                // 0 with highBits 1 gives 128 + 64 + 0 = 192.
                if (j != 0) {
                    pinId = i + Long.numberOfTrailingZeros(j);
                } else {
                    j = currentInvalid.highBits;
                    if (j != 0) {
                        pinId = i + 64 + Long.numberOfTrailingZeros(j);
                    }
                }
            }
            // The handle returned by allocate is stored in pinnedIndex and later passed to
            // releaseId.
            synchronized (SnapshotKt.lock) {
                pinId = SnapshotKt.idAllocator.allocate(pinId);
            }
        } else {
            pinId = -1;
        }
        this.pinnedIndex = pinId;
    }

    public abstract boolean isReadOnly();

    public int getId() {
        return id;
    }

    public int getWriteCount() {
        return 0;
    }

    public abstract Function1 getWriteObserver();

    public abstract Function1 getReadObserver();

    public abstract void dispose();

    public abstract void discard();

    public abstract void recordWrite(StateRecordOwner owner);

    public abstract void retain();

    public abstract void release();

    public SnapshotIdSet getInvalid() {
        return invalid;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setInvalid(SnapshotIdSet invalid) {
        this.invalid = invalid;
    }

    /**
     * The base refuses write-count updates; subclasses that track writes override this method.
     */
    public void setWriteCount(int writeCount) {
        throw new IllegalStateException("Updating write count is not supported for this snapshot");
    }

    public abstract Snapshot fork(Function1 readObserver);

    /**
     * Reassigns openSnapshots to the set returned by clear. Callers must hold SnapshotKt.lock, as
     * closeSnapshot does.
     */
    public void updateInvalidSet() {
        SnapshotKt.openSnapshots = SnapshotKt.openSnapshots.clear(getId());
    }

    /**
     * Frees the pin once; -1 marks it as released, so later calls and dispose skip it.
     */
    public void releasePinned() {
        int i = this.pinnedIndex;
        if (i >= 0) {
            SnapshotKt.releaseId(i);
            this.pinnedIndex = -1;
        }
    }

    public final void closeSnapshot() {
        synchronized (SnapshotKt.lock) {
            updateInvalidSet();
            releasePinned();
        }
    }

    public static void setCurrent(Snapshot snapshot) {
        SnapshotKt.threadStore.set(snapshot);
    }

    /**
     * Returns the previous snapshot, so the caller can restore it with setCurrent when leaving.
     */
    public final Snapshot enter() {
        ThreadSnapshotStore store = SnapshotKt.threadStore;
        Snapshot previous = (Snapshot) store.get();
        store.set(this);
        return previous;
    }
}
