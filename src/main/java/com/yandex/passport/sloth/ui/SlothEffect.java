/*
 * Marker type with no members; any class may implement it.
 */
package com.yandex.passport.sloth.ui;

public interface SlothEffect {
}
