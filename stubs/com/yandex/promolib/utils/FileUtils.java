package com.yandex.promolib.utils;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/** Stand-in for the maker's old promo library (not in the tree): a banner's image kept as a file of the app; its path, or null. */
public final class FileUtils {
    private FileUtils() {
    }

    public static String toReadableFile(Context context, byte[] data, String packageName) {
        File file = new File(context.getFilesDir(), "ypl_banner_" + packageName);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(data);
            return file.getPath();
        } catch (IOException e) {
            return null;
        }
    }
}
