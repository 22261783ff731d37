package unnamed;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/** A free-form value made fit for a query string (UTF-8 URL encoding; null stays empty). */
public final class Encoder {
    private Encoder() {
    }

    public static String encode(String value) {
        if (value == null) {
            return "";
        }
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
