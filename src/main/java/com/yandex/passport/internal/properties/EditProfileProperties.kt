package com.yandex.passport.internal.properties

/**
 * A profile edit's properties, named only by the diary frame `report/diary/ReportEditProfileContinuation`
 * (the type of the properties that `DiaryReporter.reportEditProfile` records); no line reads a member of them
 * or makes one.
 */
class EditProfileProperties
