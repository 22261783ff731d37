package com.yandex.passport.internal.report

/** The report event "plus_device.add.start": an attempt to add the device to an account's Plus subscription (`reporters/DeviceLibraryReporter`). */
object PlusDeviceAddStartEvent : ReportEventBase(null, "plus_device.add.start")
