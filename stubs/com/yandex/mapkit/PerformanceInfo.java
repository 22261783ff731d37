// Stand-in for the maker's map SDK's performance figures (its native runtime is not here): the
// runtime's coroutines, of which none run here.
package com.yandex.mapkit;

public final class PerformanceInfo {
    private final CoroutinesUsage coroutinesUsage = new CoroutinesUsage(0, 0);

    public CoroutinesUsage getCoroutinesUsage() {
        return coroutinesUsage;
    }
}
