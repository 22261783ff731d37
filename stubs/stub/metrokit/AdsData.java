// Stand-in for the maker's ad services (the scheme library's ads and the ad SDK's metro banner): the
// ads they hand out, read from ads.txt (shipped beside this class) into the bindings' structs. The
// stand-in serves every ad of a kind when asked and records the shows and opens reported to it;
// what shows, when and how often is left to the program's own rules.
package stub.metrokit;

import com.yandex.advertkit.advert.BillboardAction;
import com.yandex.advertkit.advert.BillboardChance;
import com.yandex.advertkit.advert.BillboardDisclaimer;
import com.yandex.advertkit.advert.BillboardObjectMetadata;
import com.yandex.mapkit.BaseMetadata;
import com.yandex.mapkit.GeoObject;
import com.yandex.metrokit.GeoPoint;
import com.yandex.metrokit.ads.features.AdsBannerItem;
import com.yandex.metrokit.ads.features.AdsFeedItem;
import com.yandex.metrokit.ads.features.AdsPromoFeedItemInfo;
import com.yandex.metrokit.ads.features.FieldCodeValue;
import com.yandex.metrokit.ads.features.FieldFeedback;
import com.yandex.metrokit.ads.features.FieldLink;
import com.yandex.metrokit.ads.features.FieldPhone;
import com.yandex.metrokit.ads.features.FieldSharing;
import com.yandex.metrokit.ads.features.FieldTerms;
import com.yandex.metrokit.ads.features.PromoBannerInfo;
import com.yandex.metrokit.ads.features.PromoCardInfoComprehensive;
import com.yandex.metrokit.ads.features.PromoCardInfoSimple;
import com.yandex.metrokit.ads.features.PromoId;
import com.yandex.metrokit.ads.features.PromoSummary;
import com.yandex.metrokit.ads.features.SchemeAdIcon;
import com.yandex.metrokit.ads.features.SchemeAdItem;
import com.yandex.metrokit.ads.features.SchemeAdPlacemarkInfo;
import com.yandex.metrokit.ads.features.SchemeAdPlacemarkItem;
import com.yandex.metrokit.ads.features.ShowcaseAdItem;
import com.yandex.metrokit.ads.features.ShowcaseBannerBackground;
import com.yandex.metrokit.ads.features.ShowcaseBannerBackgroundColor;
import com.yandex.metrokit.ads.features.ShowcaseBannerInfo;
import com.yandex.metrokit.geometry.Point;
import com.yandex.runtime.KeyValuePair;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class AdsData {
    private static AdsData instance;

    final List<AdsFeedItem> feed = new ArrayList<>();
    final List<SchemeAdItem> scheme = new ArrayList<>();
    final List<AdsBannerItem> banners = new ArrayList<>();
    final List<ShowcaseAdItem> showcase = new ArrayList<>();
    private final List<GeoObject> billboards = new ArrayList<>();
    /** The promo ids reported shown and opened, in order ("show id", "open id"). */
    public final List<String> reports = new ArrayList<>();

    public static synchronized AdsData get() {
        if (instance == null) {
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                    AdsData.class.getResourceAsStream("ads.txt"), StandardCharsets.UTF_8))) {
                instance = new AdsData(reader);
            } catch (IOException e) {
                throw new IllegalStateException("ads.txt", e);
            }
        }
        return instance;
    }

    /** The ad SDK's metro banners (billboards). */
    public List<GeoObject> billboards() {
        // Callers get a copy, so they cannot change the loaded billboards.
        return List.copyOf(billboards);
    }

    /** Forgets the recorded reports (static state outlives a test). */
    public static synchronized void reset() {
        instance = null;
    }

    private AdsData(BufferedReader reader) throws IOException {
        String[] head = null;
        Map<String, String> fields = new LinkedHashMap<>();
        for (String line; (line = reader.readLine()) != null; ) {
            line = line.trim();
            if (line.isEmpty() || line.startsWith("#")) {
                continue;
            }
            if (line.startsWith("[")) {
                if (head != null) {
                    add(head[0], head[1], fields);
                }
                head = line.substring(1, line.length() - 1).split(" ");
                fields = new LinkedHashMap<>();
            } else {
                int colon = line.indexOf(':');
                fields.put(line.substring(0, colon).trim(), line.substring(colon + 1).trim());
            }
        }
        if (head != null) {
            add(head[0], head[1], fields);
        }
    }

    private void add(String kind, String id, Map<String, String> f) {
        // A section with no service line gets an empty service name. Nothing checks that a section
        // has the fields its kind reads, so a placemark with no icon line, or a banner or showcase
        // with no colour line, throws while the data loads.
        PromoSummary summary = new PromoSummary(new PromoId(id), f.getOrDefault("service", ""));
        switch (kind) {
            case "feed":
                feed.add(new AdsFeedItem(summary, "yes".equals(f.get("new")),
                        new AdsPromoFeedItemInfo("", null, null, f.get("title"), f.get("period"), f.get("disclaimer")),
                        card(f)));
                break;
            case "placemark": {
                String[] iconField = parts(f.get("icon"));
                String[] size = iconField[0].split(" ");
                SchemeAdIcon icon = new SchemeAdIcon(iconField[1], Float.parseFloat(size[0]), Float.parseFloat(size[1]));
                PromoCardInfoSimple info = new PromoCardInfoSimple(f.get("title"), f.get("description"), null,
                        f.get("site"), f.get("phone"), f.get("terms"));
                SchemeAdPlacemarkInfo placemark = new SchemeAdPlacemarkInfo(icon, icon, stationPoint(f.get("station")));
                scheme.add(new SchemeAdItem(summary, List.of(new SchemeAdPlacemarkItem(summary, info, placemark))));
                break;
            }
            case "banner": {
                String[] disclaimer = parts(f.get("disclaimer"));
                banners.add(new AdsBannerItem(summary, new PromoBannerInfo("", colour(f.get("background")), f.get("title"),
                        colour(f.get("colour")), disclaimer[0], part(disclaimer, 1), colour(f.get("colour"))), card(f)));
                break;
            }
            case "showcase":
                showcase.add(new ShowcaseAdItem(summary,
                        new PromoCardInfoSimple(f.get("title"), f.get("description"), null, f.get("site"), f.get("phone"), f.get("terms")),
                        new ShowcaseBannerInfo(f.get("title"), colour(f.get("colour")),
                                ShowcaseBannerBackground.fromColor(new ShowcaseBannerBackgroundColor(colour(f.get("background")))), null)));
                break;
            case "billboard":
                billboards.add(billboard(id, f));
                break;
            default:
                throw new IllegalStateException("ads.txt: unknown kind " + kind);
        }
    }

    private static PromoCardInfoComprehensive card(Map<String, String> f) {
        String[] code = parts(f.get("code"));
        String[] phone = parts(f.get("phone"));
        String[] site = parts(f.get("site"));
        String[] terms = parts(f.get("terms"));
        String[] share = parts(f.get("share"));
        String[] feedback = parts(f.get("feedback"));
        return new PromoCardInfoComprehensive("", null, null, f.get("title"), f.get("description"),
                feedback == null ? null : new FieldFeedback(feedback[0], List.of(feedback).subList(1, feedback.length)),
                code == null ? null : new FieldCodeValue(code[0], part(code, 1), part(code, 2)),
                site == null ? null : new FieldLink(site[0], part(site, 1), null),
                phone == null ? null : new FieldPhone(phone[0], part(phone, 1)),
                terms == null ? null : new FieldTerms(terms[0], part(terms, 1)),
                share == null ? null : new FieldSharing(share[0], part(share, 1)));
    }

    private static GeoObject billboard(String id, Map<String, String> f) {
        List<BillboardAction> actions = new ArrayList<>();
        if (f.containsKey("phone")) {
            actions.add(new BillboardAction("Call", List.of(new KeyValuePair("phone", f.get("phone")))));
        }
        String[] site = parts(f.get("site"));
        if (site != null) {
            actions.add(new BillboardAction("OpenSite", List.of(new KeyValuePair("title", site[0]), new KeyValuePair("url", site[1]))));
        }
        String[] disclaimer = parts(f.get("disclaimer"));
        List<BillboardDisclaimer> disclaimers = disclaimer == null ? List.of() : List.of(new BillboardDisclaimer(disclaimer[0], part(disclaimer, 1)));
        List<KeyValuePair> properties = new ArrayList<>();
        // Only these keys become billboard properties, in this order, whatever order ads.txt gives
        // them in.
        for (String key : List.of("campaignId", "title", "description", "styleBanner", "chance", "limitImpressionsPerDay", "limitImpressionsTotal", "clientName", "clientId", "clientTin", "adOrdToken")) {
            if (f.containsKey(key)) {
                properties.add(new KeyValuePair(key, f.get(key)));
            }
        }
        BillboardObjectMetadata metadata = new BillboardObjectMetadata(id, f.get("title"), f.get("address"), actions,
                List.of(), disclaimers, List.of(), List.of(), properties, id, new BillboardChance(null, null));
        List<BaseMetadata> items = List.of(metadata);
        return new GeoObject(f.get("title"), items);
    }

    /** A station's place on the scheme surface, as the surface stand-in places it. */
    private static Point stationPoint(String station) {
        SchemeData data = SchemeData.get();
        GeoPoint center = data.region.getCenter();
        GeoPoint location = data.locations.get(station);
        return new Point((float) (location.getLon() - center.getLon()) * ShadowSurfaceBinding.SCALE,
                (float) (center.getLat() - location.getLat()) * ShadowSurfaceBinding.SCALE);
    }

    private static String[] parts(String value) {
        return value == null ? null : value.split("\\s*\\|\\s*");
    }

    private static String part(String[] parts, int index) {
        return index < parts.length ? parts[index] : null;
    }

    private static int colour(String hex) {
        // The text after the first character is read as hex, and the colour is always made opaque:
        // #336699 becomes 0xFF336699, and the alpha in #80336699 is overwritten, also giving
        // 0xFF336699.
        return (int) Long.parseLong(hex.substring(1), 16) | 0xFF000000;
    }
}
