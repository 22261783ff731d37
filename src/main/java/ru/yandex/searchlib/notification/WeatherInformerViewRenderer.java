/*
 * Fills the weather part of a notification's RemoteViews from WeatherInformerData. canBeShown
 * needs a temperature other than -273 and a non-null icon string. show sets the temperature text
 * and the icon, and the description when there is at most one additional informer; the static hide
 * collapses all three views. The icon string is parsed as a URI and handled by its scheme: http(s)
 * goes through ImageLoader, "drawable" carries a numeric resource id in the host, and anything
 * else is opened through the content resolver and decoded.
 */
package ru.yandex.searchlib.notification;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import androidx.core.content.ContextCompat;
import android.view.View;
import android.widget.RemoteViews;

import java.io.FileInputStream;
import java.io.IOException;

import ru.yandex.searchlib.b.R;
import ru.yandex.searchlib.network.ImageLoader;
import unnamed.Logger;
import ru.yandex.searchlib.util.Utils;

class WeatherInformerViewRenderer implements InformerViewRenderer {
    private final static String TAG = "[YSearchLib:WeatherInformerViewRenderer]";

    @NonNull
    private WeatherInformerData mWeatherInformerData;

    public WeatherInformerViewRenderer(@NonNull final WeatherInformerData weatherInformerData) {
        mWeatherInformerData = weatherInformerData;
    }

    public static void hide(@NonNull final RemoteViews remoteViews) {
        remoteViews.setViewVisibility(R.id.yandex_bar_weather_value, View.GONE);
        remoteViews.setViewVisibility(R.id.yandex_bar_weather_icon, View.GONE);
        remoteViews.setViewVisibility(R.id.yandex_bar_weather_description, View.GONE);
    }

    @Override
    public boolean canBeShown() {
        return isValidTemperature() && isValidImage();
    }

    @Override
    public void show(@NonNull final Context context, @NonNull final RemoteViews remoteViews,
                     final int countAdditional) {
        remoteViews.setViewVisibility(R.id.yandex_bar_weather_value, View.VISIBLE);
        remoteViews.setTextViewText(R.id.yandex_bar_weather_value, getTemperatureString(context));
        remoteViews.setTextColor(R.id.yandex_bar_weather_value,
                ContextCompat.getColor(context, R.color.searchlib_bar_text));
        loadIcon(context, remoteViews);

        // With two or more additional informers the description is hidden; with zero or one it is
        // shown.
        if (countAdditional > 1) {
            remoteViews.setViewVisibility(R.id.yandex_bar_weather_description, View.GONE);
        } else {
            remoteViews.setViewVisibility(R.id.yandex_bar_weather_description, View.VISIBLE);
            remoteViews.setTextViewText(R.id.yandex_bar_weather_description,
                    mWeatherInformerData.getDescription());
            remoteViews.setTextColor(R.id.yandex_bar_weather_description,
                    ContextCompat.getColor(context, R.color.searchlib_bar_text));
        }
    }

    @Nullable
    private Bitmap generateBitmap(@NonNull final Context context) {
        Bitmap bitmap = null;
        // Returns null when the icon string is missing, the descriptor cannot be opened or
        // decoding fails, and also when an IOException or OutOfMemoryError is caught; the caller
        // then hides the icon view.
        if (isValidImage()) {
            FileInputStream is = null;
            ParcelFileDescriptor fd = null;
            try {
                final String imageUri = mWeatherInformerData.getIcon();
                fd = context.getContentResolver()
                    .openFileDescriptor(Uri.parse(imageUri), "r");

                if (fd == null) {
                    Logger.log(TAG, " Could not open file descriptor for URI: " + imageUri);
                    return null;
                }

                is = new FileInputStream(fd.getFileDescriptor());
                bitmap = BitmapFactory.decodeStream(is);

                if (bitmap != null) {
                    // The decoded bitmap is passed to highlightBitmap with the bar text color, the
                    // same color that is set on the temperature text.
                    bitmap = InformerBitmapUtils.highlightBitmap(bitmap,
                        ContextCompat.getColor(context, R.color.searchlib_bar_text));
                }

            } catch (final IOException | OutOfMemoryError e) {
                Logger.log(TAG, "", e);
            } finally {
                // Both are closed whether decoding succeeded or not; the stream reads the
                // descriptor's file.
                Utils.closeQuietly(is);
                Utils.closeQuietly(fd);
            }
        }
        return bitmap;
    }

    private void loadIcon(@NonNull final Context context, @NonNull final RemoteViews remoteViews) {
        if (!isValidImage()) {
            setWeatherIcon(remoteViews, (Bitmap)null);
        } else {
            final Uri uri = Uri.parse(mWeatherInformerData.getIcon());
            final String scheme = uri.getScheme();
            // startsWith("http") matches both http and https.
            if (scheme != null && scheme.startsWith("http")) {
                // On success the loaded bitmap, which may be null, is set on these RemoteViews; a
                // failure hides the icon view.
                ImageLoader.load(context, uri, new ImageLoader.Callback() {
                    @Override
                    public void onLoaded(@Nullable final Bitmap bitmap) {
                        setWeatherIcon(remoteViews, bitmap);
                    }

                    @Override
                    public void onFailed(@NonNull final Throwable error) {
                        setWeatherIcon(remoteViews, (Bitmap)null);
                    }
                });
            } else if (scheme != null && scheme.equals("drawable")) {
                int drawableRes = 0;
                try {
                    drawableRes = Integer.parseInt(uri.getHost());
                } catch (final NumberFormatException e) {
                    // ignore
                }
                setWeatherIcon(remoteViews, drawableRes);
            } else {
                setWeatherIcon(remoteViews, generateBitmap(context));
            }
        }
    }

    private boolean isValidTemperature() {
        // Only an exact -273 counts as invalid; any other value, negative ones included, can be
        // shown.
        return mWeatherInformerData.getTemperature() != -273;
    }

    private boolean isValidImage() {
        return mWeatherInformerData.getIcon() != null;
    }

    @NonNull
    private String getTemperatureString(@NonNull final Context context) {
        final int temperature = mWeatherInformerData.getTemperature();
        // Zero gets its own string resource; any other value, such as 5 or -7, is formatted into
        // the mask string.
        final String temperatureText = temperature == 0
                ? context.getString(R.string.searchlib_weather_temperature_zero)
                : String.format(context.getString(R.string.searchlib_weather_temperature_mask),
                        temperature);

        return temperatureText;
    }

    /**
     * A null bitmap hides the icon view instead of showing an empty image.
     */
    private static void setWeatherIcon(@NonNull final RemoteViews remoteViews,
                                       @Nullable final Bitmap iconBitmap) {
        if (iconBitmap != null) {
            remoteViews.setViewVisibility(R.id.yandex_bar_weather_icon, View.VISIBLE);
            remoteViews.setImageViewBitmap(R.id.yandex_bar_weather_icon, iconBitmap);
        } else {
            remoteViews.setViewVisibility(R.id.yandex_bar_weather_icon, View.GONE);
        }
    }

    /**
     * Resource id 0 hides the icon view, the same result as the null-bitmap overload.
     */
    private static void setWeatherIcon(@NonNull final RemoteViews remoteViews, final int imageRes) {
        if (imageRes != 0) {
            remoteViews.setViewVisibility(R.id.yandex_bar_weather_icon, View.VISIBLE);
            remoteViews.setImageViewResource(R.id.yandex_bar_weather_icon, imageRes);
        } else {
            remoteViews.setViewVisibility(R.id.yandex_bar_weather_icon, View.GONE);
        }
    }
}
