/*
 * Marker for delete actions; every DeleteAction is also a DeleteForeverEffect.
 */
package com.yandex.passport.internal.ui.challenge.delete;

public interface DeleteAction extends DeleteForeverEffect {}
