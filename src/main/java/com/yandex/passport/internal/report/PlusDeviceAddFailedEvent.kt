package com.yandex.passport.internal.report

/** The report event "plus_device.add.failed": the failure of an attempt to add the device to an account's Plus subscription (`reporters/DeviceLibraryReporter`). */
object PlusDeviceAddFailedEvent : ReportEventBase(null, "plus_device.add.failed")
