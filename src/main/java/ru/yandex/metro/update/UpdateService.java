package ru.yandex.metro.update;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import ru.yandex.metro.R;
import ru.yandex.metro.app.MetroApplication;
import unnamed.AppSettings;
import unnamed.City;
import unnamed.UpdateException;
import unnamed.UpdateItem;
import unnamed.UpdateListener;

/**
 * The older version's scheme update service, bound by its settings screen. Its startup request
 * asks the server (MetroApplication.serverUrl, else the `server` setting) which cities' schemes
 * it offers (`cities`: a JSON array of id, version and name); its update request downloads the
 * named cities' schemes (`scheme/<id>`) into the app's files. The listener hears of each end on
 * the main thread. One request runs at a time; cancelRequests drops it.
 */
public class UpdateService extends Service {
    /** The binder its screen gets: the service itself. */
    public final class LocalBinder extends Binder {
        public UpdateService getService() {
            return UpdateService.this;
        }
    }

    private final IBinder binder = new LocalBinder();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private UpdateListener listener;
    private List<UpdateItem> offered = new ArrayList<>();
    private Thread request;

    public static String schemeFileName(int cityId) {
        return "scheme_" + cityId + ".json";
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    public void setListener(UpdateListener listener) {
        this.listener = listener;
    }

    private String serverUrl() {
        String url = MetroApplication.serverUrl;
        return url != null ? url : "https://" + getString(R.string.server) + "/metro/";
    }

    /** Asks which cities' schemes the server offers. */
    public void startStartupRequest(final boolean forced) {
        final String uri = serverUrl() + "cities";
        start(() -> {
            List<UpdateItem> items = new ArrayList<>();
            JSONArray cities = new JSONArray(new String(get(uri), StandardCharsets.UTF_8));
            for (int i = 0; i < cities.length(); i++) {
                JSONObject city = cities.getJSONObject(i);
                items.add(new UpdateItem(city.getInt("id"), city.getInt("version"), city.getString("name")));
            }
            post(() -> {
                offered = items;
                listener.onCitiesFound(items);
            });
        }, uri);
    }

    /** Downloads the schemes of the named cities (of those the last startup request offered). */
    public void startUpdateRequest(final boolean forced, final String[] names) {
        final List<String> wanted = Arrays.asList(names);
        final List<UpdateItem> items = new ArrayList<>(offered);
        start(() -> {
            List<City> cities = new ArrayList<>();
            for (UpdateItem item : items) {
                if (!wanted.contains(item.name)) {
                    continue;
                }
                byte[] scheme = get(serverUrl() + "scheme/" + item.id);
                try (OutputStream out = new FileOutputStream(new File(getFilesDir(), schemeFileName(item.id)))) {
                    out.write(scheme);
                }
                for (City city : AppSettings.getInstance(this).getCities()) {
                    if (city.getId() == item.id) {
                        cities.add(city);
                    }
                }
            }
            post(() -> listener.onUpdateFinished(cities, forced));
        }, serverUrl() + "scheme/");
    }

    public void cancelRequests() {
        if (request != null) {
            request.interrupt();
            request = null;
        }
    }

    private interface Work {
        void run() throws IOException, JSONException, UpdateException;
    }

    private void start(final Work work, final String uri) {
        cancelRequests();
        final Thread thread = new Thread(() -> {
            try {
                work.run();
            } catch (IOException | JSONException | UpdateException e) {
                post(() -> listener.onUpdateFailed(uri, e));
            }
        });
        request = thread;
        thread.start();
    }

    /** Hands a result to the listener, unless the request was cancelled meanwhile. */
    private void post(final Runnable result) {
        final Thread current = Thread.currentThread();
        mainHandler.post(() -> {
            if (request == current && listener != null) {
                request = null;
                result.run();
            }
        });
    }

    private static byte[] get(String uri) throws IOException, UpdateException {
        HttpURLConnection connection = (HttpURLConnection) new URL(uri).openConnection();
        try {
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(30000);
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new UpdateException(uri + " answered " + connection.getResponseCode());
            }
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
                return out.toByteArray();
            }
        } finally {
            connection.disconnect();
        }
    }
}
