/*
 * Read-only snapshot layered on a parent, or on the thread's current snapshot when the parent is
 * null. Read-only status, id, invalid set, writes and discard all forward to that resolved parent.
 * It keeps its own merged read observer and reports no write observer. Disposal marks it disposed
 * and, if asked, disposes the given parent.
 */
package app.snapshot;

import kotlin.jvm.functions.Function1;
import app.state.derived.ComposeUtils;

public final class NestedReadonlySnapshot extends Snapshot {
    public final Snapshot parent;
    public final boolean disposesParent;
    public Function1 readObserver;
    public final long creationTime;

    /**
     * The new observer is merged with the parent's read observer without deferral. With no parent,
     * or no parent observer, the thread's current snapshot must be a GlobalSnapshot or the cast
     * throws.
     */
    public NestedReadonlySnapshot(Snapshot parent, Function1 readObserver, boolean disposesParent) {
        super(0, SnapshotIdSet.EMPTY);
        this.parent = parent;
        this.disposesParent = disposesParent;
        Function1 parentReadObserver = null;
        if (parent != null) {
            parentReadObserver = parent.getReadObserver();
        }
        if (parentReadObserver == null) {
            Snapshot snapshot = (Snapshot) SnapshotKt.threadLocalSnapshot.get();
            parentReadObserver = ((GlobalSnapshot) snapshot).baseReadObserver;
        }
        this.readObserver = SnapshotKt.mergeReadObservers(readObserver, parentReadObserver, false);
        this.creationTime = ComposeUtils.now();
    }

    public final Snapshot resolveParent() {
        Snapshot r = parent;
        return r == null ? (Snapshot) SnapshotKt.threadLocalSnapshot.get() : r;
    }

    public boolean isReadOnly() {
        return resolveParent().isReadOnly();
    }

    public int getId() {
        return resolveParent().getId();
    }

    public SnapshotIdSet getInvalid() {
        return resolveParent().getInvalid();
    }

    public Function1 getWriteObserver() {
        return null;
    }

    public Function1 getReadObserver() {
        return this.readObserver;
    }

    /**
     * The parent is always forked with no observer, and that fork is wrapped with the merged
     * observer and deferral on, whatever this snapshot's own settings are.
     */
    public Snapshot fork(Function1 readObserver) {
        Function1 observer = SnapshotKt.mergeReadObservers(readObserver, this.readObserver, true);
        Snapshot forParent = resolveParent();
        Snapshot nested = forParent.fork(null);
        return SnapshotKt.createNestedReadonly(nested, observer, true);
    }

    public void recordWrite(StateRecordOwner owner) {
        resolveParent().recordWrite(owner);
    }

    public void retain() {
        StateRecord.throwUnsupported();
    }

    public void release() {
        StateRecord.throwUnsupported();
    }

    public void discard() {
        resolveParent().discard();
    }

    /**
     * The parent is disposed only when disposesParent is true and the parent field is non-null;
     * the thread's snapshot used as a fallback is never disposed.
     */
    public void dispose() {
        disposed = true;
        if (disposesParent) {
            Snapshot s = this.parent;
            if (s != null) {
                s.dispose();
            }
        }
    }
}
