/*
 * Declares no members; all behavior is inherited from the library provider.
 */
package ru.yandex.metro.metrica;

public class MetricaContentProvider
    extends com.yandex.metrica.MetricaContentProvider
{
}
