/*
 * Interface with one method that supplies a single string identifier.
 */
package ru.yandex.searchlib;

public interface IdsProvider {

    String getId();
}
