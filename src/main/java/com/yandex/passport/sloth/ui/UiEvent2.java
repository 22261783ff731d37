package com.yandex.passport.sloth.ui;

/**
 * Marker interface with no members; any type may implement it (UiEvent, a SlothEffect sent to the screen).
 */
public interface UiEvent2 {
}
