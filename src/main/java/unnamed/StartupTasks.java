package unnamed;

import java.util.Date;

/** The library's start: the first run in a process counts as the caches' fill. */
public class StartupTasks {
    private final CacheInfo cacheInfo;
    private boolean done;

    public StartupTasks(CacheInfo cacheInfo) {
        this.cacheInfo = cacheInfo;
    }

    public synchronized void run() {
        if (!done) {
            done = true;
            cacheInfo.setLastUpdate(new Date());
        }
    }
}
