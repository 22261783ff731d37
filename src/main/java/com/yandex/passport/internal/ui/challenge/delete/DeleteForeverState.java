package com.yandex.passport.internal.ui.challenge.delete;

/**
 * Marker type for delete-forever states. It declares no members.
 */
public interface DeleteForeverState {}
