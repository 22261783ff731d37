/*
 * Declares no members; all behavior is inherited from the library provider.
 */
package ru.yandex.metro.promolib;

public class YPLContentProvider
    extends com.yandex.promolib.contentprovider.YPLContentProvider
{
}
