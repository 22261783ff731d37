package com.yandex.suggest.urlwhatyoutype;

import java.util.Arrays;
import java.util.HashSet;

abstract class UrlFixupUtils {

    public static final HashSet supportedSchemes = new HashSet<>(Arrays.asList(new String[]{
            "http", "https", "ftp", "gopher", "ws", "wss", "http-so", "https-so",
    }));

    /**
     * Finds the scheme of the given url, or guesses one if it has none, and parses
     * the url into the given ParsedUrl.
     *
     * @param url the url to be parsed
     * @param in  the ParsedUrl to be initialized from url
     * @return scheme of the given url if it had one, 'ftp' if it starts with "ftp."
     * or 'http' otherwise.
     */
    public static String addDefaultScheme(char[] url, UrlParseUtils.ParsedUrl in) {
        // This count of leading whitespace is used by the ftp test and by the offset shift at the
        // end.
        int skipWhitespace = 0;
        while (skipWhitespace < url.length
                && Character.isWhitespace(url[skipWhitespace])) {
            ++skipWhitespace;
        }

        String scheme = null;
        // extractScheme takes everything before the first ':' as the scheme, so inputs such as
        // "example.com:80" or "localhost:8080" also arrive here and are filtered below.
        if (UrlParseUtils.extractScheme(url, url.length, in.scheme)) {
            // We were able to extract a scheme. Canonicalize it and make sure it is
            // neither a host name nor a host followed by a port.
            StringBuilder output = new StringBuilder();
            final UrlParseUtils.UrlComponent scheme1 = new UrlParseUtils.UrlComponent();
            boolean validScheme;
            if (in.scheme.length <= 0) {
                scheme1.begin = output.length();
                scheme1.length = 0;
                output.append(':');
                validScheme = false;
            } else {
                scheme1.begin = output.length();
                final int schemeEnd = in.scheme.end();
                int written = 0;
                validScheme = true;
                for (int i = in.scheme.begin; i < schemeEnd; i++) {
                    char c = url[i];
                    char replacement;
                    // Each character is mapped through schemeCharMap. A non-ASCII character, an
                    // unmapped one or a non-letter first character marks the scheme invalid,
                    // though the character is still appended.
                    if (c < 0x80) {
                        // the first character of a scheme has to be a letter
                        if (i != in.scheme.begin
                                || (c >= 'a' && c <= 'z')
                                || (c >= 'A' && c <= 'Z')) {
                            replacement = UrlCanonUtils.schemeCharMap[c];
                        } else {
                            replacement = 0;
                        }
                    } else {
                        replacement = 0;
                    }
                    if (replacement == 0) {
                        validScheme = false;
                    } else {
                        c = replacement;
                    }
                    output.append(c);
                    written++;
                }
                scheme1.length = written;
                output.append(':');
            }

            if (validScheme) {
                String result = output.substring(scheme1.begin, scheme1.end());
                // A dot means a host name, so the candidate is dropped and "example.com:80" falls
                // through to guessing.
                if (result.indexOf('.') == -1) {
                    final UrlParseUtils.UrlComponent scheme2 = in.scheme;
                    final int schemeSepPos = scheme2.end() + 1;
                    int pos = schemeSepPos;
                    while (pos < url.length) {
                        final char c = url[pos];
                        if (c == '/'
                                || c == '\\'
                                || c == '?'
                                || c == '#') break;
                        pos++;
                    }
                    if (pos == schemeSepPos) {
                        scheme = result;
                    } else {
                        // is port
                        for (int i = schemeSepPos; i < pos; i++) {
                            if (!Character.isDigit(url[i])) {
                                scheme = result;
                                break;
                            }
                        }
                    }
                }
            }
        }


        // We were unable to extract a scheme prefix.

        // We don't know if input starts with username or hostname.
        // Lets guess that if it starts with "ftp." then it is ftp.

        if (scheme == null) {
            in.scheme.reset();
            boolean isFtp = false;
            // Case-insensitive check of the first four non-whitespace characters, so
            // "FTP.example.com" guesses "ftp".
            if (url.length - skipWhitespace >= 4) {
                isFtp = true;
                final String ftpProtocol = "ftp.";
                for (int i = 0; i < 4; i++) {
                    if (Character.toLowerCase(ftpProtocol.charAt(i)) != Character.toLowerCase(url[i + skipWhitespace])) {
                        isFtp = false;
                        break;
                    }
                }
            }

            scheme = isFtp ?
                    "ftp" : "http";
        }

        // A real scheme was found, so the url is parsed as given.
        if (in.scheme.isValid()) {
            UrlParseUtils.parseAuthorityAndPath(url, in);
        } else {
            StringBuilder spec = new StringBuilder(scheme);
            // "://" is left out when the input starts with ':', so the guessed scheme joins the
            // existing colon.
            if (skipWhitespace == url.length || url[skipWhitespace] != ':')
                spec.append("://");

            // Parse the url with the guessed scheme prepended, then shift the
            // components back so they point into the original url.
            int consumedCharacters = spec.length();

            final char[] bytes = spec.append(url,
                    skipWhitespace,
                    url.length - skipWhitespace).
                    toString()
                    .toCharArray();
            UrlParseUtils.parseAuthorityAndPath(bytes, in);
            in.shiftComponents(-(consumedCharacters - skipWhitespace));
        }

        return scheme;
    }

    /**
     * Rebuilds the url with the given scheme from the components in url_parsed,
     * removing leading dots and all but one trailing dot from the host.
     *
     * @param url         the url text
     * @param url_parsed  the components of url
     * @param relativeUrl the scheme to put in front of the url
     * @return the fixed url
     */
    public static String fixupUrl(String url, UrlParseUtils.ParsedUrl url_parsed, String relativeUrl) {
        String fixed_url;
        String trimmed = url.trim();
        if (trimmed.isEmpty()) {
            fixed_url = "";
        } else {
            char[] urlChars = trimmed.toCharArray();

            UrlParseUtils.ParsedUrl parsedUrl;

            // Offsets in url_parsed refer to the untrimmed url. With leading whitespace they are
            // copied and shifted to index the trimmed text, leaving url_parsed unchanged. Trailing
            // whitespace needs no shift.
            if (Character.isWhitespace(url.charAt(0))) {
                int trimFirst =1;
                while (trimFirst < url.length()
                        && Character.isWhitespace(url.charAt(trimFirst))) {
                    trimFirst++;
                }

                parsedUrl = new UrlParseUtils.ParsedUrl();
                parsedUrl.scheme.copyFrom(url_parsed.scheme);
                parsedUrl.username.copyFrom(url_parsed.username);
                parsedUrl.password.copyFrom(url_parsed.password);
                parsedUrl.host.copyFrom(url_parsed.host);
                parsedUrl.port.copyFrom(url_parsed.port);
                parsedUrl.path.copyFrom(url_parsed.path);
                parsedUrl.query.copyFrom(url_parsed.query);
                parsedUrl.ref.copyFrom(url_parsed.ref);

                parsedUrl.shiftComponents(- trimFirst);
            } else {
                parsedUrl = url_parsed;
            }

            // Only supported schemes get the url rebuilt. Otherwise the trimmed text is kept, with
            // relativeUrl and "://" prepended when it has no scheme.
            if (supportedSchemes.contains(
                    new String(relativeUrl.toCharArray(), 0, relativeUrl.length()))) {
                final StringBuilder b = new StringBuilder(relativeUrl);
                b.append("://");
                if (parsedUrl.username.isValid()) {
                    if (parsedUrl.username.isValid()) {
                        b.append(
                                urlChars,
                                parsedUrl.username.begin,
                                parsedUrl.username.length);
                    }
                    if (parsedUrl.password.isValid()) {
                        b.append(":");
                        b.append(urlChars,
                                parsedUrl.password.begin,
                                parsedUrl.password.length);
                    }
                    b.append('@');
                }

                if (parsedUrl.host.isValid()) {
                    // Strip leading dots and all but one trailing dot from the host.
                    int begin = parsedUrl.host.begin;
                    int b_len = parsedUrl.host.end();
                    int first = -1;
                    {
                        int i = parsedUrl.host.begin;
                        final int end_1 = parsedUrl.host.end();
                        while (i < end_1) {
                            if (urlChars[i] != '.') {
                                first = i;
                                break;
                            }
                            ++i;
                        }
                    }
                    // Example: host "..a.com.." keeps "a.com.". first is the 'a', and last + 2
                    // takes one dot past the final 'm', capped at the host end. A host made only
                    // of dots is copied unchanged.
                    if (first != -1) {
                        int last = -1;
                        for (int j = parsedUrl.host.end() - 1;
                                j >= parsedUrl.host.begin;
                                j--) {
                            if (urlChars[j] != '.') {
                                last = j;
                                break;
                            }
                        }
                        final int end = last + 2;
                        begin = first;
                        if (end < b_len) {
                            b_len = end;
                        }
                    }

                    b.append(urlChars, begin, b_len - begin);
                }

                if (parsedUrl.port.isValid()) {
                    b.append(":");
                    b.append(urlChars,
                            parsedUrl.port.begin,
                            parsedUrl.port.length);
                }

                // A missing or empty path becomes "/".
                if (parsedUrl.path.isValid() && parsedUrl.path.length != 0) {
                    b.append(urlChars, parsedUrl.path.begin, parsedUrl.path.length);
                } else {
                    b.append('/');
                }
                if (parsedUrl.query.isValid()) {
                    b.append('?');
                    b.append(urlChars, parsedUrl.query.begin, parsedUrl.query.length);
                }

                if (parsedUrl.ref.isValid()) {
                    b.append('#');
                    b.append(urlChars, parsedUrl.ref.begin, parsedUrl.ref.length);
                }
                fixed_url = b.toString();
            } else if (!parsedUrl.scheme.isValid()) {
                fixed_url = relativeUrl + "://" + trimmed;
            } else {
                fixed_url = trimmed;
            }
        }

        return fixed_url;
    }
}
