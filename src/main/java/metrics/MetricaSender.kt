package metrics

import analytics.Analytics
import io.appmetrica.analytics.AppMetrica

/** Sends the program's analytics events to the metrics service. */
class MetricaSender : Analytics.Sender {
    override fun send(name: String, params: Map<String, Any?>) {
        AppMetrica.reportEvent(name, params)
    }
}
