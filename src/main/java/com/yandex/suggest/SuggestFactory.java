/*
 * Empty marker interface in the suggest package that declares no members.
 */
package com.yandex.suggest;

public interface SuggestFactory {
}
