package unnamed;

/** Marks the older version's main activity for its fragments; nothing calls a member through it. */
public interface ActivityCallback {
}
