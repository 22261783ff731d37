// Stand-in for the maker's native scheme library: the schemes it knows (the city's own first, then
// a special one marked by its alias), read from scheme.txt (shipped beside this class), turned
// into the binding structs, with search over station names and station details. SchemeRouter searches routes on its graph.
package stub.metrokit;

import com.yandex.metrokit.CountryCode;
import com.yandex.metrokit.DayTime;
import com.yandex.metrokit.GeoPoint;
import com.yandex.metrokit.GeoRect;
import com.yandex.metrokit.Language;
import com.yandex.metrokit.LocalizedString;
import com.yandex.metrokit.LocalizedStringMap;
import com.yandex.metrokit.TextTable;
import com.yandex.metrokit.TextTableRow;
import com.yandex.metrokit.TimeZone;
import com.yandex.metrokit.scheme.HighlightedString;
import com.yandex.metrokit.scheme.HighlightedStringRange;
import com.yandex.metrokit.scheme.SchemeId;
import com.yandex.metrokit.scheme.SchemeSummary;
import com.yandex.metrokit.scheme.UpdateInfo;
import com.yandex.metrokit.scheme.alert.Alert;
import com.yandex.metrokit.scheme.alert.AlertLevel;
import com.yandex.metrokit.scheme.alert.StationFlag;
import com.yandex.metrokit.scheme.data.Exit;
import com.yandex.metrokit.scheme.data.LocalWorkingTime;
import com.yandex.metrokit.scheme.data.Node;
import com.yandex.metrokit.scheme.data.Service;
import com.yandex.metrokit.scheme.data.ServiceStation;
import com.yandex.metrokit.scheme.data.ServiceStyle;
import com.yandex.metrokit.scheme.data.ServiceStyles;
import com.yandex.metrokit.scheme.resources.SchemeImageResource;
import com.yandex.metrokit.scheme.data.ServiceThread;
import com.yandex.metrokit.scheme.data.Station;
import com.yandex.metrokit.scheme.data.StationDetails;
import com.yandex.metrokit.scheme.data.StationDetailsTransfer;
import com.yandex.metrokit.scheme.data.StationDetailsWorkingTime;
import com.yandex.metrokit.scheme.data.StationDisplayItem;
import com.yandex.metrokit.scheme.data.Stop;
import com.yandex.metrokit.scheme.data.WorkingTime;
import com.yandex.metrokit.scheme.data.info_service.SchemeSearchSessionItem;
import com.yandex.metrokit.scheme.data.info_service.SchemeSearchSessionServiceItem;
import com.yandex.metrokit.scheme.data.info_service.SchemeSearchSessionStationItem;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public final class SchemeData {
    public static final List<String> LANGUAGES = List.of("en", "ru");

    /** A graph edge: a ride between neighbouring stations of a service, or a walk to a transfer. */
    static final class Edge {
        final String from;
        final String to;
        final int time;
        final boolean transfer;

        Edge(String from, String to, int time, boolean transfer) {
            this.from = from;
            this.to = to;
            this.time = time;
            this.transfer = transfer;
        }

        String linkId() {
            return from + ">" + to;
        }
    }

    private static List<SchemeData> schemes;

    final String id;
    final LocalizedString name;
    final String version;
    final String country;
    final GeoRect region;
    final List<String> aliases = new ArrayList<>();
    final LocalWorkingTime workingTime;
    final Map<String, Service> services = new LinkedHashMap<>();
    final Map<String, Integer> intervals = new HashMap<>();
    final Map<String, Station> stations = new LinkedHashMap<>();
    final Map<String, String> serviceOf = new HashMap<>();
    final Map<String, GeoPoint> locations = new HashMap<>();
    final Map<String, List<Edge>> edges = new HashMap<>();
    final Map<String, List<Alert>> alerts = new HashMap<>();
    final List<Alert> emergencyAlerts = new ArrayList<>();
    final Set<String> closed = new LinkedHashSet<>();

    /** The first scheme of scheme.txt, the city's own. */
    public static SchemeData get() {
        return all().get(0);
    }

    /** The schemes of scheme.txt, each from its "scheme" row to the next one. */
    public static synchronized List<SchemeData> all() {
        if (schemes == null) {
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                    SchemeData.class.getResourceAsStream("scheme.txt"), StandardCharsets.UTF_8))) {
                List<List<String[]>> blocks = new ArrayList<>();
                for (String line; (line = reader.readLine()) != null; ) {
                    if (!line.isBlank() && !line.startsWith("#")) {
                        String[] row = line.split("\\s*\\|\\s*");
                        if (row[0].equals("scheme")) {
                            blocks.add(new ArrayList<>());
                        }
                        blocks.get(blocks.size() - 1).add(row);
                    }
                }
                List<SchemeData> list = new ArrayList<>();
                for (List<String[]> rows : blocks) {
                    list.add(new SchemeData(rows));
                }
                schemes = list;
            } catch (IOException e) {
                throw new IllegalStateException("scheme.txt", e);
            }
        }
        return schemes;
    }

    /** The scheme of that id, or null. */
    public static SchemeData of(String id) {
        for (SchemeData data : all()) {
            if (data.id.equals(id)) {
                return data;
            }
        }
        return null;
    }

    private SchemeData(List<String[]> rows) {
        String[] scheme = rows.get(0);
        id = scheme[1];
        name = localized(scheme[2]);
        country = scheme[3];
        version = scheme[4];
        region = new GeoRect(point(scheme[5]), point(scheme[6]));
        String[] hours = scheme[7].split(" ");
        workingTime = new LocalWorkingTime(new WorkingTime(dayTime(hours[0]), dayTime(hours[1])), new TimeZone(scheme[8]));
        aliases.add(id);
        if (scheme.length > 9) {
            aliases.addAll(List.of(scheme[9].split(" ")));
        }
        Map<String, List<Exit>> exits = new HashMap<>();
        Map<String, List<TextTableRow>> exitRows = new HashMap<>();
        for (String[] row : rows) {
            switch (row[0]) {
                case "service": {
                    int colour = (int) Long.parseLong(row[4].substring(1), 16) | 0xFF000000;
                    ServiceStyles styles = new ServiceStyles(Map.of("default", new ServiceStyle(colour, new SchemeImageResource("service/" + row[1]), null, null)));
                    LocalizedString serviceName = localized(row[2]);
                    List<ServiceThread> threads = List.of(new ServiceThread(row[1], serviceName));
                    int interval = Integer.parseInt(row[5]);
                    services.put(row[1], new Service(row[1], serviceName, LocalizedString.fromNonlocalizedValue(row[3]), styles, threads, interval, false));
                    intervals.put(row[1], interval);
                    break;
                }
                case "station":
                    serviceOf.put(row[1], row[2]);
                    locations.put(row[1], point(row[4]));
                    break;
                case "ride":
                case "transfer": {
                    boolean transfer = row[0].equals("transfer");
                    int time = Integer.parseInt(row[3]);
                    edges.computeIfAbsent(row[1], k -> new ArrayList<>()).add(new Edge(row[1], row[2], time, transfer));
                    edges.computeIfAbsent(row[2], k -> new ArrayList<>()).add(new Edge(row[2], row[1], time, transfer));
                    break;
                }
                case "exit": {
                    List<Exit> list = exits.computeIfAbsent(row[1], k -> new ArrayList<>());
                    Node node = new Node(point(row[3]));
                    list.add(new Exit(row[1] + "-exit" + (list.size() + 1), node, localized(row[2]), null));
                    // The station's exits description: a row per exit, its name and where it leads
                    exitRows.computeIfAbsent(row[1], k -> new ArrayList<>())
                            .add(new TextTableRow(localized(row[2]), localized(row.length > 4 ? row[4] : "")));
                    break;
                }
                case "alert": {
                    Alert alert = new Alert(row[1], AlertLevel.valueOf(row[3]), localized(row[5]), localized(row[6]), null);
                    if (row[2].equals("-")) {
                        emergencyAlerts.add(alert);
                    } else {
                        alerts.computeIfAbsent(row[2], k -> new ArrayList<>()).add(alert);
                        if (row[4].equals("closed")) {
                            closed.add(row[2]);
                        }
                    }
                    break;
                }
                default:
                    break;
            }
        }
        for (String[] row : rows) {
            if (row[0].equals("station")) {
                LocalizedString stationName = localized(row[3]);
                Node node = new Node(point(row[4]));
                List<Stop> stops = List.of(new Stop(row[1] + "-stop", node, stationName));
                stations.put(row[1], new Station(row[1], row[1], stationName, stops,
                        exits.getOrDefault(row[1], Collections.emptyList()),
                        exitRows.containsKey(row[1]) ? new TextTable(stationName, exitRows.get(row[1])) : null, null));
            }
        }
    }

    private static GeoPoint point(String text) {
        String[] parts = text.split(" ");
        return new GeoPoint(Double.parseDouble(parts[0]), Double.parseDouble(parts[1]));
    }

    private static DayTime dayTime(String text) {
        String[] parts = text.split(":");
        return new DayTime(Integer.parseInt(parts[0]), Integer.parseInt(parts[1]));
    }

    /** "English / Russian" -> a string in both languages, English by default. */
    static LocalizedString localized(String text) {
        String[] parts = text.split("\\s*/\\s*");
        Map<String, String> values = new LinkedHashMap<>();
        for (int i = 0; i < LANGUAGES.size(); i++) {
            values.put(LANGUAGES.get(i), parts[Math.min(i, parts.length - 1)]);
        }
        return LocalizedString.fromMap(new LocalizedStringMap(values, parts[0]));
    }

    static String text(LocalizedString string, String language) {
        if (string.getMap() == null) {
            return string.getNonlocalizedValue();
        }
        String value = string.getMap().getValues().get(language);
        return value != null ? value : string.getMap().getDefaultValue();
    }

    public SchemeId schemeId() {
        return new SchemeId(id);
    }

    public SchemeSummary summary(boolean isLocal) {
        return new SchemeSummary(schemeId(), name, version, new CountryCode(country), region, null,
                new UpdateInfo(stations.size() * 1024), isLocal, aliases, id, Collections.emptyList());
    }

    public List<Language> languages() {
        List<Language> result = new ArrayList<>();
        for (String language : LANGUAGES) {
            result.add(new Language(language));
        }
        return result;
    }

    public List<Service> services() {
        return new ArrayList<>(services.values());
    }

    public List<Station> stations() {
        return new ArrayList<>(stations.values());
    }

    public ServiceStation serviceStation(String stationId) {
        Station station = stations.get(stationId);
        if (station == null) {
            return null;
        }
        Service service = services.get(serviceOf.get(stationId));
        return new ServiceStation(station, List.of(service), service);
    }

    public List<Alert> alerts(String stationId) {
        return alerts.getOrDefault(stationId, Collections.emptyList());
    }

    public StationDisplayItem displayItem(String stationId) {
        List<StationFlag> flags = new ArrayList<>();
        if (closed.contains(stationId)) {
            flags.add(StationFlag.NOTICE_CLOSED);
            flags.add(StationFlag.NO_ROUTE_FROM);
            flags.add(StationFlag.NO_ROUTE_TO);
        } else if (!alerts(stationId).isEmpty()) {
            flags.add(StationFlag.NOTICE_WARNING);
        }
        return new StationDisplayItem(serviceStation(stationId), alerts(stationId), flags);
    }

    /** The station's card: its transfers (stations one walk away), opening hours and place. */
    public StationDetails details(String stationId) {
        if (!stations.containsKey(stationId)) {
            return null;
        }
        List<StationDetailsTransfer> transfers = new ArrayList<>();
        for (Edge edge : edges.getOrDefault(stationId, Collections.emptyList())) {
            if (edge.transfer) {
                transfers.add(new StationDetailsTransfer(displayItem(edge.to), null, null));
            }
        }
        GeoPoint location = locations.get(stationId);
        return new StationDetails(displayItem(stationId), transfers, new StationDetailsWorkingTime(workingTime, null),
                new GeoRect(location, new GeoPoint(0.005, 0.008)), location);
    }

    /**
     * Stations and services whose name in the language (or, failing that, in any language)
     * contains the query; names that start with it come first.
     */
    public List<SchemeSearchSessionItem> search(String query, String language) {
        String needle = query.trim().toLowerCase(Locale.ROOT);
        List<SchemeSearchSessionItem> starts = new ArrayList<>();
        List<SchemeSearchSessionItem> contains = new ArrayList<>();
        if (needle.isEmpty()) {
            return starts;
        }
        for (Station station : stations.values()) {
            String found = match(station.getName(), needle, language);
            if (found != null) {
                HighlightedString title = highlight(found, needle);
                SchemeSearchSessionItem item = SchemeSearchSessionItem.fromStation(
                        new SchemeSearchSessionStationItem(title, displayItem(station.getId())));
                (title.getHighlights().get(0).getBegin() == 0 ? starts : contains).add(item);
            }
        }
        for (Service service : services.values()) {
            String found = match(service.getName(), needle, language);
            if (found != null) {
                contains.add(SchemeSearchSessionItem.fromService(
                        new SchemeSearchSessionServiceItem(highlight(found, needle), service)));
            }
        }
        starts.addAll(contains);
        return starts;
    }

    private static String match(LocalizedString name, String needle, String language) {
        String own = text(name, language);
        if (own.toLowerCase(Locale.ROOT).contains(needle)) {
            return own;
        }
        for (String other : LANGUAGES) {
            String value = text(name, other);
            if (value.toLowerCase(Locale.ROOT).contains(needle)) {
                return value;
            }
        }
        return null;
    }

    private static HighlightedString highlight(String text, String needle) {
        int begin = text.toLowerCase(Locale.ROOT).indexOf(needle);
        return new HighlightedString(text, List.of(new HighlightedStringRange(begin, needle.length())));
    }
}
