/*
 * Fetches informer data in the background and schedules its own next run. An intent built by start
 * names the informers. onHandleIntent sends one request for them, caches the parsed response,
 * derives the next delay from the response's Ttl through computeDelay, and then sets a one-shot
 * alarm. The alarm fires NotificationService rather than this service, and cancelUpdates cancels
 * it by rebuilding an equal PendingIntent.
 */
package ru.yandex.searchlib.notification;

import android.app.AlarmManager;
import android.app.IntentService;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import ru.yandex.searchlib.cache.CacheProvider;
import ru.yandex.searchlib.network.HttpRequestExecutor;
import ru.yandex.searchlib.network.HttpRequestExecutor.BadResponseCodeException;
import ru.yandex.searchlib.network.InformersDataResponse;
import ru.yandex.searchlib.network.Parser;

import unnamed.AppRater;
import unnamed.InformersDataRequest;
import unnamed.Log;
import unnamed.RequestParams;
import unnamed.SearchLib;

public class InformerDataUpdateService extends IntentService {

    private static final String TAG = "Searchlib:" + InformerDataUpdateService.class.getSimpleName();

    /**
     * Fallback delay, used when computeDelay finds no informer whose ttl it can take.
     */
    private static final long DEFAULT_DELAY = TimeUnit.MINUTES.toMillis(15);

    /**
     * These bound any delay taken from a ttl, so the next alarm is at least ten minutes and at
     * most one day away.
     */
    public static final long MIN_DELAY = TimeUnit.MINUTES.toMillis(10);

    public static final long MAX_DELAY = TimeUnit.DAYS.toMillis(1);

    /** The least time between two requests of the older bar's informers (the least delay, a guess). */
    public static final long UPDATE_PERIOD = MIN_DELAY;

    /** Every informer of the older bar. */
    public static final String[] UPDATE_ALL = {"weather", "currency", "traffic"};

    public InformerDataUpdateService() {
        super(InformerDataUpdateService.class.getSimpleName());
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // A missing or empty list ends the run without a request and without scheduling another
        // alarm.
        List<String> informerNames = intent.getStringArrayListExtra("informers_to_update");
        if (informerNames == null || informerNames.isEmpty()) {
            Log.debug(TAG, "No informers to update is specified");
            return;
        }

        Log.debug(TAG, "Update informers: [" + TextUtils.join(", ", informerNames) + "]");

        HttpRequestExecutor<InformersDataResponse> client = new HttpRequestExecutor.Builder<InformersDataResponse>().build();
        RequestParams requestParams = SearchLib.getRequestParams();
        InformersDataRequest request = new InformersDataRequest(
                requestParams.getUuid(), requestParams.getClid(), requestParams.getDeviceId(), SearchLib.getInformersSettings());
        for (String informerName : informerNames) {
            request.addInformer(informerName);
        }
        // Only a successful request reaches scheduleNextUpdate. On any of the caught failures, no
        // new alarm is set here.
        try {
            InformersDataResponse response = (InformersDataResponse) client.executeRequest(request.build());
            // A cache failure is logged but does not stop the next update from being scheduled.
            try {
                CacheProvider.put("ru.yandex.searchlib.bar.informers.v3", response);
                Log.debug(TAG, getPackageName() + "getDataForInformers: stored ru.yandex.searchlib.bar.informers.v3");
                AppRater.refresh(this);
            } catch (RuntimeException e) {
                Log.error(TAG, "Failed to store informers response to cache", e);
            }

            long delay = computeDelay(response);
            scheduleNextUpdate(this, delay);
        } catch (InterruptedException | InterruptedIOException e) {
            Log.error(TAG, "Interrupted", e);
            // Restores the interrupt flag that catching the exception consumed, so callers further
            // up can still see it.
            Thread.currentThread().interrupt();
        } catch (IOException e) {
            Log.error(TAG, "No network: ", e);
        } catch (BadResponseCodeException e) {
            Log.error(TAG, "Bad response code", e);
        } catch (Parser.IncorrectResponseException e) {
            Log.error(TAG, "Error while parsing response", e);
        }
    }

    public static void scheduleNextUpdate(Context context, long delay) {
        AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        Log.debug(TAG, String.format(Locale.US, "Schedule next update after %d delay", delay));
        // RTC uses wall-clock time and does not wake the device. set replaces any earlier alarm
        // registered with an equal PendingIntent.
        am.set(AlarmManager.RTC, System.currentTimeMillis() + delay, getUpdatePendingIntent(context));
    }

    /**
     * The same target, the same extras and request code 0 make every call return an equal
     * PendingIntent, which is what lets cancelUpdates find the alarm set by scheduleNextUpdate.
     */
    private static PendingIntent getUpdatePendingIntent(Context context) {
        Intent intent = new Intent(context, NotificationService.class);
        intent.putExtra("update_preferences", false);
        return PendingIntent.getService(context, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_ONE_SHOT);
    }

    public static void cancelUpdates(Context context) {
        AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        am.cancel(getUpdatePendingIntent(context));
    }

    /**
     * Takes the smallest ttl among the informers present, then clamps it, all in the milliseconds
     * these constants use. For example, weather 300000 and rates 1800000 give 300000, which is
     * raised to MIN_DELAY (600000). A two-day ttl is lowered to MAX_DELAY. A null Ttl, or no
     * informers at all, leaves Long.MAX_VALUE, which becomes DEFAULT_DELAY (900000).
     */
    public static long computeDelay(InformersDataResponse response) {
        long delay = Long.MAX_VALUE;
        Ttl ttl = response.getTtl();
        if (ttl != null) {
            if (response.getWeather() != null) {
                delay = Math.min(delay, ttl.get(response.getWeather().getName()));
            }
            if (response.getRates() != null) {
                delay = Math.min(delay, ttl.get(response.getRates().getName()));
            }
            if (response.getTraffic() != null) {
                delay = Math.min(delay, ttl.get(response.getTraffic().getName()));
            }
        }
        if (delay == Long.MAX_VALUE) {
            delay = DEFAULT_DELAY;
        } else {
            delay = Math.min(Math.max(MIN_DELAY, delay), MAX_DELAY);
        }

        return delay;
    }

    /** Requests the given informers now. */
    public static void start(Context context, String[] informers) {
        final Intent intent = new Intent(context, InformerDataUpdateService.class);
        // The array is copied into an ArrayList because putStringArrayListExtra accepts only that
        // type. onHandleIntent reads it back under the same key.
        intent.putStringArrayListExtra("informers_to_update", new ArrayList<>(Arrays.asList(informers)));
        context.startService(intent);
    }

    /** How long a cached answer stays fresh: until its next update is due. */
    public static long getCacheLifetime(InformersDataResponse response) {
        return computeDelay(response);
    }
}
