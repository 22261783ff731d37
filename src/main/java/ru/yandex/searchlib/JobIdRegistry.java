/*
 * Computes job ids as a fixed base plus an offset and an entry value.
 */
package ru.yandex.searchlib;

public abstract class JobIdRegistry {

    public static final int jobIdBase = 1836652890;
    public static final int jobIdNext = jobIdBase + 1;
    public static final int jobIdLast = jobIdBase + 2;
    /** The bar notification's job. */
    public static final int NOTIFICATION_SERVICE_ID = jobIdBase;

    public static class JobEntry {
        public final int value;

        public JobEntry(final int value) {
            this.value = value;
        }
    }

    public static final JobEntry defaultEntry = new JobEntry(100);

    public static int getJobId(final int start, final JobEntry entry) {
        // Example: getJobId(3, defaultEntry) gives 1836652890 + 3 + 100 = 1836652993. With the
        // default entry, a start above 310830657 overflows int and wraps negative.
        return jobIdBase + start + entry.value;
    }
}
