/*
 * Two pieces of state are shared by every caller: a cached thread pool behind execute and a
 * handler on the main looper behind runOnUiThread. Several methods are only aliases: closeSilently
 * of closeQuietly, runOnMainThread of runOnUiThread, and isApi21Supported, isAtLeastLollipop and
 * isAndroidL of isApi21.
 */
package ru.yandex.searchlib.util;

import unnamed.NetworkUtils;
import android.app.job.JobScheduler;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import java.io.Closeable;
import java.io.IOException;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** The library's small helpers: closing streams, the device language, API checks, threads. */
public final class Utils {
    /** The library's home language; the widget's news element shows on devices in another one (a guess). */
    public static final Locale DEFAULT_LOCALE = new Locale("ru");

    /**
     * A cached pool reuses idle threads, creates a new one whenever none is free (with no upper
     * bound), and lets a thread idle for a minute end.
     */
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private Utils() {
    }

    public static void closeQuietly(Closeable closeable) {
        // Null is ignored and an IOException from close is swallowed; any other exception still
        // propagates.
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
            }
        }
    }

    public static void closeSilently(Closeable closeable) {
        closeQuietly(closeable);
    }

    public static Locale getLocale(Context context) {
        // From Android N on, the first entry of the locale list is the user's top preference;
        // earlier versions expose only the single locale field.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return context.getResources().getConfiguration().getLocales().get(0);
        }
        return context.getResources().getConfiguration().locale;
    }

    public static String getLanguage(Context context) {
        return getLocale(context).getLanguage();
    }

    /**
     * The context is not used; only the running SDK level decides the result.
     */
    public static boolean isApi21(Context context) {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }

    public static boolean isApi21Supported(Context context) {
        return isApi21(context);
    }

    public static boolean isAtLeastLollipop(Context context) {
        return isApi21(context);
    }

    public static boolean isAndroidL(Context context) {
        return isApi21(context);
    }

    public static boolean isJobSchedulerAvailable(Context context) {
        // Both conditions must hold; a null service fails the instanceof test and gives false.
        return isApi21(context) && context.getSystemService(Context.JOB_SCHEDULER_SERVICE) instanceof JobScheduler;
    }

    public static boolean isPackageInstalled(Context context, String packageName) {
        try {
            // Flag 0 requests no extra package details; only NameNotFoundException is read as "not
            // installed", and any other exception propagates.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static void execute(Runnable runnable) {
        EXECUTOR.execute(runnable);
    }

    public static void runOnUiThread(Runnable runnable) {
        // On the main thread the task runs synchronously, before this returns; from any other
        // thread it is queued and runs later, after the caller has moved on.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            MAIN.post(runnable);
        }
    }

    public static void runOnMainThread(Runnable runnable) {
        runOnUiThread(runnable);
    }

    /** The older generation's name of the network check. */
    public static boolean isNetworkAvailable(Context context) {
        return NetworkUtils.isNetworkAvailable(context);
    }
}
