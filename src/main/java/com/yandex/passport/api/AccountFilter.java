/*
 * Getters for an account filter: CountProvider size bounds, raw EnumSet flags, sort order and a
 * raw extras map.
 */
package com.yandex.passport.api;

import java.util.EnumSet;
import java.util.Map;

public interface AccountFilter {
    CountProvider getMaxSize();
    CountProvider getMinSize();
    EnumSet getFlags();
    OptionList getSortOrder();
    Map getExtras();
}
