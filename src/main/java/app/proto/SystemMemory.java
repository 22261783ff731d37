/*
 * Computes total physical memory as physical page count times page size at class load, giving 0
 * when either sysconf query returns -1.
 */
package app.proto;

import android.system.Os;
import android.system.OsConstants;

 public abstract class SystemMemory  {
     public static final long physicalMemoryBytes;

     static {
         SystemInitializer systemInitializer = SystemInitializer.INSTANCE;
         long totalPages = Os.sysconf(OsConstants._SC_PHYS_PAGES);
         long pageSize = Os.sysconf(OsConstants._SC_PAGESIZE);
         physicalMemoryBytes = (totalPages == -1 || pageSize == -1)
                 ? 0
                 : totalPages * pageSize;
     }

}
