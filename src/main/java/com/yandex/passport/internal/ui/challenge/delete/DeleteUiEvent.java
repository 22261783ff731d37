/*
 * Empty marker interface for delete UI events; it declares no members.
 */
package com.yandex.passport.internal.ui.challenge.delete;

public interface DeleteUiEvent {}
