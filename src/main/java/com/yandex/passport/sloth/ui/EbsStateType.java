package com.yandex.passport.sloth.ui;

/**
 * The states and actions of the sloth screen's bottom sheet (loading, error, a callback to run);
 * told apart by type, as OnCallbackCoroutine casts its owner.
 */
public abstract class EbsStateType {
}
