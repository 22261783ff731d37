/*
 * Single-method interface that maps one result object to another.
 */
package com.yandex.passport.legacy.lx;

public interface ResultTransformer {
    Object transform(Object inp);
}
