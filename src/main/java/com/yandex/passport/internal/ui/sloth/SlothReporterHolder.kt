/*
 * Passes a ReportDelegate to the sloth UI as a SlothUiMarker and holds nothing else.
 */
package com.yandex.passport.internal.ui.sloth

import com.yandex.passport.sloth.dependencies.ReportDelegate
import com.yandex.passport.sloth.ui.SlothUiMarker

internal class SlothReporterHolder(val slothReporter: ReportDelegate) : SlothUiMarker
