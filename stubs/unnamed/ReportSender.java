package unnamed;

import java.util.Map;

/** Stand-in for the maker's old promo library's report sender type (not in the tree): sends an event with its values. */
public interface ReportSender {
    void send(String event, Map report);
}
