package com.yandex.suggest.urlwhatyoutype;

abstract class UrlParseUtils {

    public static class UrlComponent {
        /**
         * Creates an invalid component (isValid will be false).
         */
        public UrlComponent() {
            reset();
        }

        public UrlComponent(int begin, int length) {
            this.begin = begin;
            this.length = length;
        }

        public int begin; // Offset in the string of this component.
        public int length;  // Will be -1 if the component is unspecified.

        /**
         * Returns true if this component is valid, meaning the length is given. Even
         * valid components may be empty to record the fact that they exist.
         */
        public final boolean isValid() {
            return (length != -1);
        }

        /**
         * Makes this component span the given range. Use reset to set to an invalid
         * range.
         */
        public final void setRange(int begin, int end) {
            this.begin = begin;
            length = end - begin;
        }

        public final int end() {
            return begin + length;
        }

        public final void reset() {
            begin = 0;
            length = -1;
        }

        /**
         * Invalid components are not moved, and a shift that would take begin below zero makes the
         * component invalid instead.
         */
        public final void shift(int offset) {
            if (isValid()) {
                begin += offset;
                if (begin < 0) reset();
            }
        }

        public final void copyFrom(UrlComponent other) {
            this.begin = other.begin;
            this.length = other.length;
        }
    }

    /**
     * A structure to hold the identified parts of an input URL. This structure
     * does NOT store the URL itself. The caller will have to store the URL text
     * and its corresponding ParsedUrl separately.
     */
    public static class ParsedUrl {
        public final UrlComponent scheme = new UrlComponent();
        public final UrlComponent username = new UrlComponent();
        public final UrlComponent password = new UrlComponent();
        public final UrlComponent host = new UrlComponent();
        public final UrlComponent port = new UrlComponent();
        public final UrlComponent path = new UrlComponent();
        public final UrlComponent query = new UrlComponent();
        public final UrlComponent ref = new UrlComponent();

        /**
         * One offset is applied to all eight components; each one resets on its own if pushed
         * below zero.
         */
        public final void shiftComponents(int offset) {
            scheme.shift(offset);
            username.shift(offset);
            password.shift(offset);
            host.shift(offset);
            port.shift(offset);
            path.shift(offset);
            query.shift(offset);
            ref.shift(offset);
        }
    }

    /**
     * Extracts the scheme, if any, and sets the scheme component. Everything
     * before the first ':' is taken as the scheme.
     * Returns true if a scheme was extracted; false otherwise.
     **/
    public static boolean extractScheme(char[] url, int url_len, UrlComponent scheme) {
        // skip leading whitespace
        int begin = 0;
        // Every character up to ' ' counts as whitespace, control characters included.
        while (begin < url_len && url[begin] <= ' ')
            begin++;
        if (begin == url_len)
            return false; // Input is empty or all whitespace.

        // Every character before the first ':' belongs to the scheme, including '/' and '.';
        // callers filter further.
        for (int i = begin; i < url_len; i++) {
            final char colon_maybe = url[i];
            if (colon_maybe == ':') {
                // end
                scheme.setRange(begin, i);
                return true;
            }
        }
        // No ':' in the url, so there is no scheme specified.
        return false;
    }

    /**
     * Parses and splits an auth string into the host and port.
     */
    public static
    void
    splitHostPort(char[] spec,
                  UrlComponent auth,
                  UrlComponent host,
                  UrlComponent port) {
        {
            // An empty authority leaves both host and port unspecified.
            if (auth.length == 0) {
                host.reset();
                port.reset();
                return;
            }

            int starting_offset = -1;
            int colon = -1;
            int authEnd = auth.end();

            // For a bracketed host the colon search starts past the end, so a colon counts only if
            // a ']' comes before it. "[::1]:80" splits into "[::1]" and "80", while "[::1]" stays
            // whole.
            if (spec[auth.begin] == '[') {
                starting_offset = authEnd;
            }

            int i = auth.begin;
            final int colon_end = authEnd;
            while (i < colon_end) {
                final char c = spec[i];
                if (c == ':') {
                    colon = i;
                } else if (c == ']') {
                    starting_offset = i;
                }
                i++;
            }
            // Without brackets the last colon splits, so "a:b:80" gives host "a:b" and port "80".
            if (colon > starting_offset) {
                final UrlComponent hostaddr = auth;
                host.setRange(hostaddr.begin, colon);
                // ":80" gives no host, while "host:" gives an empty but still valid port.
                if (host.length == 0) {
                    host.reset();
                }
                // Pass everything after the colon as the port number.
                port.setRange(colon + 1, auth.end());
            } else {
                host.copyFrom(auth);
                port.reset();
            }
        }
    }

    /**
     * Splits the given url into its components and stores them in out.
     */
    public static void parseAuthorityAndPath(char[] url, ParsedUrl out) {
        // trim leading and trailing whitespace
        int[] m_utils_ptr = {0, 0};
        {
            int L_1;
            int url_len_1 = url.length;
            int i = 0;
            // Only offsets are moved; url itself is not copied or changed.
            while (i < url_len_1 && url[i] <= ' ')
                i++;
            L_1 = i;
            while (url_len_1 > i &&
                    url[url_len_1 - 1] <= ' ')
                url_len_1--;
            m_utils_ptr[0] = L_1;
            m_utils_ptr[1] = url_len_1;
        }

        int input_begin = m_utils_ptr[0];
        int input_end = m_utils_ptr[1];


        // The scheme search stops at the trimmed end, so trailing blanks never join a scheme.
        boolean has_scheme = extractScheme(url, input_end,
                out.scheme);
        int after_scheme;

        if (has_scheme) {
            after_scheme = out.scheme.end() + 1; // Skip past the colon.
        } else {
            // Our input has no scheme, so the authority starts right after the
            // leading whitespace.
            out.scheme.reset();
            after_scheme = input_begin;
        }

        // Skip slashes before the host: the scheme is usually followed by "://".
        int start_offset = 0;
        // Any run of '/' or '\\' is skipped, so "http:/x" and "http:\\x" reach the same host.
        while (after_scheme + start_offset < input_end) {
            final char c = url[after_scheme + start_offset];
            if (c == '/' || c == '\\') {
                start_offset++;
            } else {
                break;
            }
        }

        final UrlComponent real_url = new UrlComponent();
        final UrlComponent real_path = new UrlComponent();

        // The authority runs to the first '/', '?', '#' or '\\'. When none is found, real_path
        // stays unspecified and path, query and ref are all reset.
        int real_input_end = input_end;
        {
            int i = after_scheme + start_offset;
            while (i < input_end) {
                char c = url[i];
                // The authority ends at a slash, a backslash, a question mark or a hash
                if (c == '/' || c == '?' || c == '#' || c == '\\') {
                    real_input_end = i;
                    break;
                }
                i++;
            }
            final int component_begin = after_scheme + start_offset;
            real_url.begin = component_begin;
            real_url.length = real_input_end - component_begin;

            if (real_input_end != input_end) {
                real_path.begin = real_input_end;
                real_path.length = input_end - real_input_end;
            }
        }

        final int auth_len = real_url.length;

        if (auth_len != 0) {
            // Search backwards for @, which is the separator between the user info
            // and the server info.
            int at_sign = real_url.begin + auth_len - 1;
            // The last '@' wins, so "a@b@host" gives username "a@b". An '@' at the very first
            // authority character still counts and gives an empty username.
            while (at_sign > real_url.begin && url[at_sign] != '@') {
                at_sign--;
            }

            if (url[at_sign] == '@') {
                final UrlComponent auth_inside = new UrlComponent(real_url.begin, at_sign - real_url.begin);
                {
                    int j = 0;
                    // The username ends at the first ':', so a password may contain ':'.
                    while (j < auth_inside.length &&
                            url[auth_inside.begin + j] != ':') {
                        j++;
                    }
                    if (j < auth_inside.length) {
                        // Found separator, have, "foo:bar@". splitting.
                        out.username.begin = auth_inside.begin;
                        out.username.length = j;
                        out.password.setRange(auth_inside.begin + j + 1, auth_inside.begin + auth_inside.length);
                    } else {
                        // No separator found. Everything is the username.
                        out.username.copyFrom(auth_inside);
                        out.password.reset();
                    }
                }

                // Strip @ for server auth parser.
                final int host_begin = at_sign + 1;
                splitHostPort(url, new UrlComponent(host_begin, real_url.begin + real_url.length - host_begin), out.host, out.port);
            } else {
                //no username or password
                out.username.reset();
                out.password.reset();
                splitHostPort(url, real_url, out.host, out.port);
            }
        } else {
            out.username.reset();
            out.password.reset();
            out.host.reset();
            out.port.reset();
        }

        final  int path_len = real_path.length;

        if (path_len != -1) {

            final UrlComponent path = out.path;
            final UrlComponent query = out.query;
            final UrlComponent ref = out.ref;

            final UrlComponent ref_fragment = new UrlComponent();
            final UrlComponent ref_query = new UrlComponent();

            {
                int[] m_ptr = {-1, -1};
                int len = real_path.end();
                {
                    final int query_sep = '?';
                    final int fragment_sep = '#';
                    int i = real_path.begin;
                    // The first '#' ends the scan, so a '?' after it belongs to the fragment, and
                    // any later '?' before it stays in the query.
                    while (i < len) {
                        char ch = url[i];
                        switch (ch) {
                            case fragment_sep:
                                if (m_ptr[1] < 0) {
                                    // This fragment_sep is the first one
                                    m_ptr[1] = i;
                                    i = len;
                                }
                                break;
                            case query_sep:
                                if (m_ptr[0] < 0) {
                                    // This query_sep is the first one
                                    m_ptr[0] = i;
                                    break;
                                }
                                break;
                        }
                        i++;
                    }
                }

                final int query_sep = m_ptr[0];
                final int fragment_sep = m_ptr[1];
                len = real_path.end();
                if (fragment_sep >= 0) {
                    ref_fragment
                            .setRange(fragment_sep + 1, len);
                } else {
                    ref_fragment.reset();
                }

                if (query_sep >= 0) {
                    ref_query
                            .setRange(query_sep + 1, fragment_sep >= 0 ? fragment_sep : len);
                } else {
                    ref_query.reset();
                }

                // real_path starts at the character that ended the authority, so a path always
                // begins with '/' or '\\'.
                final int path_begin = real_path.begin;
                // Example: "/a?b#c" gives path "/a", query "b" and ref "c", while "?q" leaves the
                // path unspecified.
                int path_end = query_sep >= 0 ? query_sep : fragment_sep >= 0 ? fragment_sep : len;
                // An empty path is left unspecified.
                if (path_end != path_begin) {
                    path.begin = path_begin;
                    path.length = path_end - path_begin;
                } else {
                    path.reset();
                }
            }

            query.copyFrom(ref_query);
            ref.copyFrom(ref_fragment);
        } else {
            out.path.reset();
            out.query.reset();
            out.ref.reset();
        }
    }
}
