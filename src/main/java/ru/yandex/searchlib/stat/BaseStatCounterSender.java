/*
 * Sends counter hits built from a base counter URI plus a dot-joined path that starts with the
 * app's partner id, handing the request to the library's request executor. The partner id is read
 * once from manifest meta-data, falls back to the package name, and is cached per instance.
 * Subclasses choose the path parts.
 */
package ru.yandex.searchlib.stat;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.yandex.searchlib.network2.HttpRequestExecutorFactory;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import ru.yandex.searchlib.SearchLibInternalCommon;
import ru.yandex.searchlib.network.SimpleRequest;
import ru.yandex.searchlib.util.Log;

abstract class BaseStatCounterSender implements StatCounterSender {

    public static final Uri counterUrl;

    /**
     * One worker thread shared by every sender instance, so hits given to it run one after
     * another.
     */
    private static final ExecutorService HIT_EXECUTOR = Executors.newSingleThreadExecutor();

    static {
        Uri.parse("https://clck.example/counter/dtype=stred/pid=232/cid=72993/");
        Uri.parse("https://clck.example/counter/dtype=stred/pid=232/cid=72996/");
        counterUrl = Uri.parse("https://clck.example/counter/dtype=stred/pid=232/cid=72994/");
    }

    public final Application application;
    /**
     * Null until the first sendHit fills it through getPartnerId; later hits reuse it.
     */
    public String partnerId;

    public BaseStatCounterSender(Application application) {
        this.application = application;
    }

    private static String getPartnerId(Context context) {
        String partnerId = null;
        try {
            // A NameNotFoundException or absent meta-data both leave partnerId null, which falls
            // through to the package-name default below.
            ApplicationInfo ai = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle bundle = ai.metaData;
            if (bundle != null) {
                partnerId = bundle.getString("ru.yandex.searchplugin.partnerid");
            }
        } catch (PackageManager.NameNotFoundException e) {
            int level = Log.level;
        }
        if (partnerId == null) {
            partnerId = context.getPackageName();
        }
        return partnerId;
    }

    public static String optStatus(boolean optOutWasSeen) {
        // true gives "opt-in", false gives "opt-out".
        return optOutWasSeen ? "opt-in" : "opt-out";
    }

    public final void sendHit(Uri baseUri, String... path) {
        Uri.Builder builder = baseUri.buildUpon();
        if (partnerId == null) {
            partnerId = getPartnerId(application);
        }
        String statAutoclickPath = "path=" + Uri.encode(partnerId);
        // Empty or null parts are skipped and the rest are joined with dots unencoded; only the
        // partner id is encoded. Example: partner id com.example.app with parts ("opt-in", "yes")
        // gives path=com.example.app.opt-in.yes, and with no parts just path=com.example.app.
        if (path.length != 0) {
            StringBuilder pathBuilder = new StringBuilder("path=");
            pathBuilder.append(Uri.encode(partnerId));
            for (String aPath : path) {
                if (!TextUtils.isEmpty(aPath)) {
                    pathBuilder.append(".").append(aPath);
                }
            }
            statAutoclickPath = pathBuilder.toString();
        }
        // appendEncodedPath adds the string unchanged, then a final "*" segment follows it.
        builder.appendEncodedPath(statAutoclickPath).appendPath("*");
        String statAutoclickQueryParam = builder.build().toString();
        "trigger: ".concat(String.valueOf(statAutoclickQueryParam));
        int level = Log.level;
        ((HttpRequestExecutorFactory) SearchLibInternalCommon.getRequestExecutorFactory()).create().execute(
                new SimpleRequest(Uri.parse(statAutoclickQueryParam)),
                HIT_EXECUTOR);
    }
}
