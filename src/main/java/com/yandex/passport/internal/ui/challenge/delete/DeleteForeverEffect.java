/*
 * Effect marker; every DeleteForeverEffect is also an Action.
 */
package com.yandex.passport.internal.ui.challenge.delete;

public interface DeleteForeverEffect extends Action {}
