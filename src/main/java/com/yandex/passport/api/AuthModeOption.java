/*
 * A marker interface with no members, implemented here by AuthMode2.
 */
package com.yandex.passport.api;

public interface AuthModeOption {
}
