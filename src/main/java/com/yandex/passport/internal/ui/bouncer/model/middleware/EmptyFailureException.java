/*
 * Checked exception with no message, cause or fields of its own.
 */
package com.yandex.passport.internal.ui.bouncer.model.middleware;

public final class EmptyFailureException extends Exception {
}
