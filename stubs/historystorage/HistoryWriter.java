// Stand-in for the suggest SDK's history writer (the maker's outside code; R8 left it as
// historystorage.HistoryWriter): adds an entry, keyed by its time, to a user's history buffer.
package historystorage;

import java.util.TreeMap;

public class HistoryWriter {
    public final TreeMap<Long, String> entries;
    public final int capacity;

    public HistoryWriter(TreeMap<Long, String> entries, int capacity) {
        this.entries = entries;
        this.capacity = capacity;
    }

    /** A later entry with the same time replaces the earlier one; past the capacity the oldest go. */
    public void add(long time, String text) {
        entries.put(time, text);
        while (entries.size() > capacity) {
            entries.pollFirstEntry();
        }
    }
}
