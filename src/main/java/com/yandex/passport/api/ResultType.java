/*
 * A marker interface with no members, implemented here by ErrorResult.
 */
package com.yandex.passport.api;

public interface ResultType {
}
