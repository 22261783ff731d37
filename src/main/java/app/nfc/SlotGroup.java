/*
 * Pairs a count with a list; nothing ties the count to the list's size.
 */
package app.nfc;

import java.util.List;

public final class SlotGroup {
    public final int count;
    public final List items;

    public SlotGroup(int count, List items) {
        this.count = count;
        this.items = items;
    }
}
