/*
 * Common contract for a scheme station, covering its id, localized name, exits description and
 * history info, shared by the data-backed and native-backed implementations.
 */
package ru.yandex.metro.scheme.domain.model;

import android.os.Parcelable;

import ru.yandex.metro.common.domain.model.LocalizedString;
import ru.yandex.metro.common.domain.model.TextTable;
import ru.yandex.metro.common.domain.model.TextTableRow;

public interface Station extends Parcelable {
    TextTableRow getHistoryInfo();

    StationId getId();

    LocalizedString getName();

    TextTable getExitsDescription();
}
