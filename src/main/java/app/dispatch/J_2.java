package app.dispatch;

/**
 * A stored value's state, as the data store I_2 holds it: K_2 not read yet, c_2 the data read
 * (with its hash), k a failed read (the next read tries again), j_2 the store's scope ended.
 */
public abstract class J_2 {
}
