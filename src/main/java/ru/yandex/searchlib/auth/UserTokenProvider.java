/*
 * Marker interface with no methods; IdsWithUserInfoWrapper checks its delegate against it with
 * instanceof.
 */
package ru.yandex.searchlib.auth;

public interface UserTokenProvider {}
