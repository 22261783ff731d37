/*
 * Handle with two operations: e takes a long amount, and cancel takes nothing.
 */
package Ld;

public interface c_2 {
  void e(long amount);
  void cancel();
}
