// Stand-in for the suggest SDK's history buffer of one user (the maker's outside code; R8 left it
// as userhistory.UserHistoryBuffer): entries by time, written through its writer; counter numbers
// entries that carry no time.
package userhistory;

import java.util.TreeMap;

import historystorage.HistoryWriter;

public class UserHistoryBuffer {
    public final TreeMap<Long, String> entries = new TreeMap<>();
    public final HistoryWriter writer;
    public long counter;

    /** {@code config} is the most entries the buffer keeps. */
    public UserHistoryBuffer(int config) {
        this.writer = new HistoryWriter(entries, config);
    }
}
