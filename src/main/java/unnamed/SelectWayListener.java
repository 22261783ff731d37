package unnamed;

/** Told by the older routes strip which route a swipe settled on, and when it wrapped around the list. */
public interface SelectWayListener {
    /** From the last route to the first (forward), or from the first to the last. */
    void onWrap(boolean forward);

    void onWaySelected(int index);
}
