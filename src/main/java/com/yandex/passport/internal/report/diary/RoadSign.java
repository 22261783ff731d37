/*
 * Marker interface with no members, implemented here by TypeRoadSign.
 */
package com.yandex.passport.internal.report.diary;

public interface RoadSign {
}
