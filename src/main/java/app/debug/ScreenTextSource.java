/*
 * Adds no members; it only names Binder2 under another interface type.
 */
package app.debug;

import app.dispatch4.Binder2;

public interface ScreenTextSource extends Binder2 {
}
