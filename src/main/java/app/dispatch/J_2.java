package app.dispatch;

/**
 * A stored value's state, as the data store's states extend it: K_2 not read yet, c_2 the data
 * read (with its hash), j_2 a failed read, k the store closed for good.
 */
public abstract class J_2 {
}
