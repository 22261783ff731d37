package app.dispatch;

/**
 * Single-method callback that takes an a_2 and returns an object.
 */
public interface b_2 { public Object o(a_2 exception); }
