/*
 * Loads a bitmap for a URL through a per-URL file cache under the app's cache directory. load
 * looks for the cached file named by the MD5 hex of the URL. If that file is absent or unreadable,
 * it downloads the body to the file and then decodes from the file, so network and cache results
 * reach the listener the same way. All work, including network I/O, runs on the calling thread,
 * and results and failures are reported through the listener.
 */
package ru.yandex.searchlib.network;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.Log;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import unnamed.ErrorReporter;
import unnamed.NetworkUtils;

public class ImageLoader {
    private static final String TAG = "[YSearchLib:" + ImageLoader.class.getSimpleName() + ']';

    private static final String IMAGE_CACHE_DIR = "imageCache";
    private static final int BUFFER_SIZE = 8 * 1024;

    private ImageLoader() {
        //no instances
        throw new UnsupportedOperationException();
    }

    public static void load(Context context, Uri url, ImageLoadListener l) {
        File file = getImageFromCache(context, url);
        if (file.exists()) {
            try {
                loadFromFile(file, l);
                Log.d(TAG, String.format("image %s loaded from cache", url.toString()));
            } catch (final FileNotFoundException e) {
                Log.e(TAG, String.format("Load %s from cache failed. Trying to load from network", url.toString()), e);
                loadFromNetwork(context, url, l, file);
                Log.d(TAG, String.format("image %s loaded from network", url.toString()));
            }
        } else {
            loadFromNetwork(context, url, l, file);
            Log.d(TAG, String.format("image %s loaded from network", url.toString()));
        }
    }

    private static void loadFromNetwork(Context context, Uri url, ImageLoadListener l, File file) {
        // Fails fast without touching the cache when no network is available.
        if (!NetworkUtils.isNetworkAvailable(context)) {
            l.onFailed(new ImageDownloadException("No internet connection"));
            return;
        }
        HttpURLConnection connection = null;
        OutputStream output = null;
        try {
            URL aURL = new URL(url.toString());
            connection = (HttpURLConnection) aURL.openConnection();
            connection.connect();
            final int responseCode = connection.getResponseCode();
            // Only a 200 response opens the cache file for writing; other codes write nothing.
            if (responseCode == HttpURLConnection.HTTP_OK) {
                InputStream input = new BufferedInputStream(connection.getInputStream());
                output = new FileOutputStream(file);
                byte[] buffer = new byte[BUFFER_SIZE];
                int count;
                while((count = input.read(buffer)) != -1) {
                    output.write(buffer, 0, count);
                }
                // Decodes from the file just written. A FileNotFoundException here is an
                // IOException, so it lands in the catch below.
                loadFromFile(file, l);
            } else l.onFailed(new ImageDownloadException("Bad response code"));
        } catch (IOException e) {
            ErrorReporter.closeQuietly(output);
            file.delete();
            l.onFailed(new ImageDownloadException(e));
        } finally {
            if (connection != null) connection.disconnect();
            ErrorReporter.closeQuietly(output);
        }
    }

    /**
     * Decodes the file and passes the bitmap to onLoaded; BitmapFactory returns null for
     * undecodable data, which onLoaded then receives. An out-of-memory error during decoding goes
     * to onFailed, while a missing file is thrown to the caller.
     */
    private static void loadFromFile(File file, ImageLoadListener l) throws FileNotFoundException {
        Bitmap bmp;
        FileInputStream fis = new FileInputStream(file);
        try {
            bmp = BitmapFactory.decodeStream(fis);
            l.onLoaded(bmp);
        } catch (OutOfMemoryError e) {
            l.onFailed(e);
        } finally {
            ErrorReporter.closeQuietly(fis);
        }
    }

    /**
     * Returns the cache location for the URL without checking that it exists; the same URL always
     * maps to the same file.
     */
    private static File getImageFromCache(Context context, Uri url) {
        final File cacheDir = getCacheDir(context);
        String fileName = FileNameGenerator.generateFileName(url.toString());
        return new File(cacheDir, fileName);
    }

    private static File getCacheDir(Context context) {
        File cacheDir = new File(context.getCacheDir(), IMAGE_CACHE_DIR);
        // Creates the directory on first use so files can be written into it.
        if (!cacheDir.exists()) cacheDir.mkdirs();
        return cacheDir;
    }

    /**
     * Callbacks arrive on the thread that called load.
     */
    public interface ImageLoadListener {
        void onLoaded(Bitmap bitmap);
        void onFailed(Throwable error);
    }

    /** The listener under the name that the notification bar's weather renderer uses. */
    public interface Callback extends ImageLoadListener {
    }

    /**
     * Turns a string into a file name: the MD5 digest of its UTF-8 bytes as 32 uppercase hex
     * characters, or an empty string if MD5 is unavailable.
     */
    static class FileNameGenerator {
        private static final char[] HEXES = "0123456789ABCDEF".toCharArray();

        private FileNameGenerator() {}

        public static String generateFileName(String from) {
            String result = "";
            try {
                MessageDigest digest = MessageDigest.getInstance("MD5");
                digest.update(from.getBytes(Charset.forName("UTF-8")));
                byte[] res = digest.digest();
                result = bytesToHex(res);
            } catch (final NoSuchAlgorithmException e)  {
                Log.e(TAG, e.getMessage(), e);
            }
            return result;
        }

        private static String bytesToHex(byte[] raw) {
            if(raw != null) {
                final char[] hexChars = new char[raw.length * 2];
                for(int i = 0; i < raw.length; i++) {
                    // Masking makes negative bytes unsigned: byte -89 becomes 167 (0xA7), giving
                    // 'A' from the high nibble 10 and '7' from the low nibble 7.
                    int value = raw[i] & 0xFF;
                    hexChars[i * 2] = HEXES[value >>> 4];
                    hexChars[i * 2 + 1] = HEXES[value & 0x0F];
                }
                return new String(hexChars);
            }
            return "";
        }
    }

    public static class ImageDownloadException extends Exception {
        public ImageDownloadException() {
        }

        public ImageDownloadException(String message) {
            super(message);
        }

        public ImageDownloadException(String message, Throwable cause) {
            super(message, cause);
        }

        public ImageDownloadException(Throwable cause) {
            super(cause);
        }
    }
}
