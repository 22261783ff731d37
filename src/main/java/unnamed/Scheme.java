/*
 * Parses a scheme's JSON text in one pass: the header values, then the lines keyed by id, then
 * stations that must name a known line, then links that must name known stations, so each section
 * can only refer back to earlier ones. Any JSONException, including the ones these checks throw,
 * leaves parse as a SchemeException. Stations are kept in file order and looked up by id, and the
 * link list is what RouteFinder searches.
 */
package unnamed;

import android.graphics.Color;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A scheme of the older version: its identity (id, name, revision, version), its size in dp, the
 * hours it runs (minutes since midnight), its stations and the links between them. The older
 * version downloaded it from its server; here it is read from the JSON that SchemeManager stores.
 */
public final class Scheme {
    /** A ride between two neighbouring stations of a line (type 0) or a transfer (type 1), in seconds. */
    public static final class Link {
        /**
         * The ends as stored in the file; RouteFinder walks each link in both directions.
         */
        final Station from;
        final Station to;
        final int type;
        final int duration;

        Link(Station from, Station to, int type, int duration) {
            this.from = from;
            this.to = to;
            this.type = type;
            this.duration = duration;
        }
    }

    private final int id;
    private final String name;
    private final int revision;
    private final String version;
    private final float width;
    private final float height;
    private final int timeRangeStart;
    private final int timeRangeEnd;
    private final Map<Integer, Station> stations = new LinkedHashMap<>();
    private final List<Link> links = new ArrayList<>();

    private Scheme(JSONObject json) throws JSONException {
        id = json.getInt("id");
        name = json.getString("name");
        // Optional values: revision falls back to 0, timeRangeStart to 0 and timeRangeEnd to 1440,
        // the whole day in minutes.
        revision = json.optInt("revision");
        version = json.optString("version", "");
        width = (float) json.getDouble("width");
        height = (float) json.getDouble("height");
        timeRangeStart = json.optInt("timeRangeStart", 0);
        timeRangeEnd = json.optInt("timeRangeEnd", 24 * 60);
        Map<String, MetroLine> lines = new LinkedHashMap<>();
        JSONArray lineArray = json.getJSONArray("lines");
        for (int i = 0; i < lineArray.length(); i++) {
            JSONObject line = lineArray.getJSONObject(i);
            // Color.parseColor throws IllegalArgumentException on a color it cannot read, which is
            // not a JSONException and so leaves parse unwrapped.
            lines.put(line.getString("id"), new MetroLine(Color.parseColor(line.getString("color"))));
        }
        JSONArray stationArray = json.getJSONArray("stations");
        for (int i = 0; i < stationArray.length(); i++) {
            JSONObject s = stationArray.getJSONObject(i);
            MetroLine line = lines.get(s.getString("line"));
            if (line == null) {
                throw new JSONException("Unknown line of station " + s.getInt("id"));
            }
            // A repeated station id replaces the earlier station but keeps the first one's place
            // in the order; missing noEntry or noExit flags mean the station can be entered or
            // left.
            stations.put(s.getInt("id"), new Station(s.getInt("id"), s.getString("name"), line,
                    new StationInfo(!s.optBoolean("noEntry"), !s.optBoolean("noExit")),
                    (float) s.getDouble("x"), (float) s.getDouble("y")));
        }
        // Links name stations by id, so the stations must be read first; an unknown id fails the
        // whole scheme.
        JSONArray linkArray = json.getJSONArray("links");
        for (int i = 0; i < linkArray.length(); i++) {
            JSONObject l = linkArray.getJSONObject(i);
            Station from = stations.get(l.getInt("from"));
            Station to = stations.get(l.getInt("to"));
            if (from == null || to == null) {
                throw new JSONException("Link " + i + " names an unknown station");
            }
            // type defaults to 0, a ride; time is required.
            links.add(new Link(from, to, l.optInt("type"), l.getInt("time")));
        }
    }

    /** Reads a scheme from its JSON text. */
    public static Scheme parse(String json) {
        try {
            return new Scheme(new JSONObject(json));
        } catch (JSONException e) {
            // Callers see only SchemeException, with the JSON message and cause kept.
            throw new SchemeException("Broken scheme: " + e.getMessage(), e);
        }
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getRevision() {
        return revision;
    }

    public String getVersion() {
        return version;
    }

    public float getWidth() {
        return width;
    }

    public float getHeight() {
        return height;
    }

    public int getTimeRangeStart() {
        return timeRangeStart;
    }

    public int getTimeRangeEnd() {
        return timeRangeEnd;
    }

    public Station getStation(int stationId) {
        return stations.get(stationId);
    }

    public List<Station> getStations() {
        // A fresh read-only copy on each call, in file order.
        return Collections.unmodifiableList(new ArrayList<>(stations.values()));
    }

    List<Link> getLinks() {
        // The live list, package-visible so RouteFinder can read it without a copy.
        return links;
    }
}
