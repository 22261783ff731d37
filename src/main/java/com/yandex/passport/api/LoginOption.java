/*
 * A marker interface with no members, implemented here by DefaultLoginOption.
 */
package com.yandex.passport.api;

public interface LoginOption {
}
