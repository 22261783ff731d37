/*
 * Shared contract for a parcelable country group exposing its country code and scheme list.
 */
package ru.yandex.metro.scheme.domain.model;

import android.os.Parcelable;

import java.util.List;

public interface CountryGroup extends Parcelable {
    CountryCode getCountryCode();

    List getSchemes();
}
