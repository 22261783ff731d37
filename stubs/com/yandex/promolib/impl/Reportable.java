// Stand-in for the maker's old promo library (not in the tree): a report the banner controller's callback gets.
package com.yandex.promolib.impl;

public interface Reportable {
}
