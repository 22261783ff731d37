/*
 * Marker interface with no members to implement.
 */
package ru.yandex.searchlib.stat;

public interface InformerClickStat {
}
