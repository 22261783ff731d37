/*
 * Builds the GET request for weather data. The static block registers WeatherParser under the
 * provider name "all_weather" and caches this class's request name. The widgetSize constructor
 * fills params with app, device, screen and clid values, several of them passed through
 * Encoder.encode. buildUrl then adds cell and Wi-Fi location params on each call and joins every
 * param into a query string after the base URL.
 */
package ru.yandex.searchlib.network;

import android.net.wifi.ScanResult;
import android.os.Build;

import java.util.List;
import java.util.Map;

import ru.yandex.YApplication;
import ru.yandex.common.network.GetRequest;
import ru.yandex.common.network.Request;
import ru.yandex.common.startup.StartupHelper;

import unnamed.AppConfig;
import unnamed.CellInfo;
import unnamed.Encoder;
import unnamed.RequestRegistry;
import unnamed.WeatherParser;

public class WeatherRequest extends GetRequest {
    public static final String baseUrl = AppConfig.weatherUrl + "/get";
    public static final String requestName;

    static {
        RequestRegistry.register("all_weather", WeatherParser.class);
        requestName = Request.nameFor(WeatherRequest.class);
    }

    public WeatherRequest() {}

    public WeatherRequest(String widgetSize) {
        setWidgetSize(widgetSize);
        params.put("app_version", AppConfig.appVersion);
        params.put("app_platform", "android");
        params.put("manufacturer", Encoder.encode(StartupHelper.getManufacturer()));
        params.put("model", Encoder.encode(Build.MODEL));
        params.put("os_version", Encoder.encode(Build.VERSION.RELEASE));
        params.put("clid", YApplication.getClid());
        params.put("verupdatemode", "1");
        params.put("widgettype", "3");
        params.put("screen_w", String.valueOf(StartupHelper.getScreenWidth()));
        params.put("screen_h", String.valueOf(StartupHelper.getScreenHeight()));
    }

    protected void addLocationParams() {
        CellInfo info = StartupHelper.getCellInfo();
        // Five comma-separated values: country code, operator code, LAC, cell id and signal
        // strength, for example "250,1,1234,5678,-70".
        params.put("cellid", String.format("%s,%s,%s,%s,%s", new Object[]{info.getCountryCode(), info.getOperatorCode(), info.getLac(), info.getCellId(), Integer.valueOf(info.getSignalStrength())}));
        List<ScanResult> wifis = info.getWifiNetworks();
        // buildUrl calls this on every build, so an old wifi value is cleared first and does not
        // linger when the current scan list is null or empty.
        params.remove("wifi");
        if (wifis != null) {
            StringBuilder wifiParam = new StringBuilder();
            for (ScanResult sc : wifis) {
                // Each network becomes "BSSID,level;", so two networks give "a,-60;b,-72;" before
                // the last semicolon is cut.
                wifiParam.append(String.format("%s,%s;", new Object[]{sc.BSSID, Integer.valueOf(sc.level)}));
            }
            // Drop the trailing separator
            if (wifiParam.length() > 1) {
                wifiParam.setLength(wifiParam.length() - 1);
            }
            // An empty scan list leaves the builder empty, and then no wifi param is sent.
            if (wifiParam.length() > 0) {
                params.put("wifi", wifiParam.toString());
            }
        }
    }

    public String getAutoMode() {
        return "auto";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String buildUrl() {
        addLocationParams();
        StringBuilder sb = new StringBuilder();
        sb.append(getBaseUrl()).append("?");
        for (Map.Entry<String, String> entry : this.params.entrySet()) {
            // Values are appended as stored, with no further encoding here, in the map's iteration
            // order.
            sb.append(entry.getKey()).append("=").append(entry.getValue()).append("&");
        }
        // Each entry ends in "&", so the bare "allparts" flag closes the query, as in
        // "...?clid=1&allparts".
        return sb.append("allparts").toString();
    }

    @Override
    public String getRequestName() {
        return requestName;
    }

    @Override
    public String getProviderName() {
        return "all_weather";
    }

    @Override
    public String getBaseUrl() {
        return baseUrl;
    }
}
