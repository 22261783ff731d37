package com.yandex.passport.internal.report

/** The report event "plus_device.add.result": the backend's answer to an attempt to add the device to an account's Plus subscription (`reporters/DeviceLibraryReporter`). */
object PlusDeviceAddResultEvent : ReportEventBase(null, "plus_device.add.result")
