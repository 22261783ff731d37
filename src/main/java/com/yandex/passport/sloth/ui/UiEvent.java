package com.yandex.passport.sloth.ui;

/**
 * Marker interface with no members; any type may implement it.
 */
public interface UiEvent {
}
