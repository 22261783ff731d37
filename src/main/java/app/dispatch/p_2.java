package app.dispatch;

/** A message to the data store's actor; n_2 asks it to read, given the last state seen. */
public abstract class p_2 {
}
