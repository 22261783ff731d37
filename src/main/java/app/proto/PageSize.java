/*
 * Caches the system page size from sysconf at class load, using 4096 when the reported value is
 * zero or negative.
 */
package app.proto;

import android.system.Os;
import android.system.OsConstants;

 public abstract class PageSize  {

    public static final long pageSize;

    static {
        SystemInitializer systemInitializer = SystemInitializer.INSTANCE;
        long sysconf = Os.sysconf(OsConstants._SC_PAGESIZE);
        if(sysconf <= 0) {
            sysconf = 4096;
        }
        pageSize = sysconf;
    }

}
