package com.yandex.passport.api;

/**
 * Raw Iterable with no declared element type. DEFAULT_FILTERS points to the shared FilterDefaults
 * instance.
 */
public interface OptionList extends Iterable, Gb.a_2 {
    FilterDefaults DEFAULT_FILTERS = FilterDefaults.instance;
}
