// Stand-in for the maker's map SDK's coroutine figures (its native runtime is not here): how many
// of the runtime's coroutines run and their stacks' size in kB.
package com.yandex.mapkit;

public final class CoroutinesUsage {
    private final long count;
    private final long stackSize;

    public CoroutinesUsage(long count, long stackSize) {
        this.count = count;
        this.stackSize = stackSize;
    }

    public long getCount() {
        return count;
    }

    public long getStackSize() {
        return stackSize;
    }
}
