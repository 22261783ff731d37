package scheme.model

import app.metro.scheme2.ServiceStyleWrapper
import app.metro.scheme2.StyleId
import com.yandex.metrokit.LocalizedString
import com.yandex.metrokit.scheme.data.Station

/** A line through a station in the older search's rows: its names and its styles by scheme style. */
class ServiceInfo(val name: LocalizedString, val shortName: LocalizedString?, val styles: Map<StyleId, ServiceStyleWrapper>)

/** A scheme station with its lines, as the older search's rows read it. */
class ServiceStation(val station: Station, val services: List<ServiceInfo>)
