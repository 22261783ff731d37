/*
 * Pairs an AtomicReference that starts at null with a coroutine Mutex created unlocked.
 */
package M;

import java.util.concurrent.atomic.AtomicReference;

public final class x_2 {
    public final AtomicReference a = new AtomicReference(null);
    public final kotlinx.coroutines.sync.Mutex b = kotlinx.coroutines.sync.MutexKt.Mutex(false);
}
