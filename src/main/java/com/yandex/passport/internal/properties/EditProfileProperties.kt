package com.yandex.passport.internal.properties

/**
 * Written bare: a profile edit's properties, named only by the first commit's diary frame
 * `report/diary/ReportEditProfileContinuation` (the type of the properties that `DiaryReporter.reportEditProfile`
 * records); no line reads a member of them or makes one.
 */
class EditProfileProperties
