/*
 * Checks whether typed text can be turned into a URL and, if so, hands it to UrlFixupUtils for
 * normalizing. fixupUrl first parses the text with a default scheme and rejects file URLs and
 * anything with a space. It then calls isValidHostAndPort on the parsed host and port ranges.
 * These ranges index into the same string that was parsed, so the string and its ParsedUrl must
 * always be passed together. A null result means the text should not be offered as a URL.
 */
package com.yandex.suggest.urlwhatyoutype;

import java.util.HashSet;

class UrlParser {
    public static final String[] schemes = {"ftp"};

    public UrlParser() {
    }

    /**
     * Accepts localhost, a dotted IPv4 address, a bracketed IPv6 address, or a host name whose
     * last dot is followed by at least two letters or digits, each with an optional port. The host
     * is first classified into ipAddressType, and then it is either rejected or passed on to the
     * port check.
     */
    public static boolean isValidHostAndPort(String str, UrlParseUtils.ParsedUrl parsedUrl) {
        // 1: IPv4 address, 2: IPv6 address, 0: invalid IP address, -1: not an IP address
        int ipAddressType;
        UrlParseUtils.UrlComponent urlComponent = parsedUrl.host;
        if (urlComponent.length <= 0) {
            return false;
        }
        String host = str.substring(urlComponent.begin, urlComponent.end());
        if (host.isEmpty()) {
            return false;
        }
        if (!host.equals("localhost")) {
            // Only a host of three or more chars wrapped in brackets takes the IPv6 path. Every
            // other host is scanned here, and one made only of digits and dots is judged as IPv4,
            // so it never reaches the host name rules.
            if (host.length() <= 2 || host.charAt(0) != '[' || host.charAt(host.length() - 1) != ']') {
                int i2 = 0;
                while (true) {
                    if (i2 < host.length()) {
                        char ch = host.charAt(i2);
                        if (ch != '.' && !Character.isDigit(ch)) {
                            ipAddressType = -1;
                            break;
                        }
                        i2++;
                    } else {
                        ipAddressType = IpAddressUtils.isIpv4Address(host) ? 1 : 0;
                        break;
                    }
                }
            } else {
                String bracketed = host.substring(1, host.length() - 1);
                if (bracketed.length() == 0) {
                    ipAddressType = 0;
                } else {
                    // The appended colon closes the last group, so each group ends at the next
                    // colon found by indexOf(58, ...). Trace for [::1]: the address becomes
                    // "::1:". The empty groups at index 0 and 1 are accepted and "1" parses as
                    // hex. The loop then ends with three groups and hasEmptyGroup set, giving type
                    // 2.
                    String address = bracketed + ":";
                    int groupCount = 0;
                    int position = 0;
                    boolean hasEmptyGroup = false;
                    ipAddressType = 0;
                    while (true) {
                        if (position < address.length()) {
                            int colonIndex = address.indexOf(58, position);
                            if (colonIndex >= position) {
                                // A ninth group breaks out with the type still 0.
                                if (groupCount != 8) {
                                    if (position != colonIndex) {
                                        String group = address.substring(position, colonIndex);
                                        // Only the final group may hold a dotted IPv4 part, as in
                                        // ::ffff:1.2.3.4.
                                        if (colonIndex == address.length() - 1 && group.indexOf(46) > 0) {
                                            if (!IpAddressUtils.isIpv4Address(group)) {
                                                break;
                                            }
                                            // An embedded IPv4 address takes two groups
                                            groupCount++;
                                        } else {
                                            try {
                                                int value = Integer.parseInt(address.substring(position, colonIndex), 16);
                                                if (value < 0 || value > 65535) {
                                                    break;
                                                }
                                            } catch (NumberFormatException e) {
                                                break;
                                            }
                                        }
                                    } else {
                                        // An empty group marks a :: compression. A second one is
                                        // refused unless it sits at index 1 (the second colon of a
                                        // leading ::) or is the appended final colon, as in 1::
                                        // where the address becomes "1:::".
                                        if (colonIndex != 1 && colonIndex != address.length() - 1 && hasEmptyGroup) {
                                            break;
                                        }
                                        hasEmptyGroup = true;
                                    }
                                    position = colonIndex + 1;
                                    groupCount++;
                                } else {
                                    break;
                                }
                            } else {
                                ipAddressType = (groupCount == 8 || hasEmptyGroup) ? 2 : 0;
                                break;
                            }
                        } else {
                            // Fewer than eight groups are enough only when a :: filled in the
                            // rest.
                            ipAddressType = (groupCount == 8 || hasEmptyGroup) ? 2 : 0;
                            break;
                        }
                    }
                }
            }
            if (ipAddressType == -1) {
                int lastDotIndex = host.lastIndexOf(46);
                // The part after the last dot needs at least two chars. For "example.c", the
                // length 9 minus dot index 7 is 2, so it fails, while "a.co" gives 3 and passes.
                if (lastDotIndex == -1 || host.length() - lastDotIndex < 3) {
                    return false;
                }
                for (int i6 = 0; i6 < lastDotIndex; i6++) {
                    char ch = host.charAt(i6);
                    if (ch != '.' && ch != '-' && ch != '_' && !Character.isLetterOrDigit(ch)) {
                        return false;
                    }
                }
                for (int i7 = lastDotIndex + 1; i7 < host.length(); i7++) {
                    if (!Character.isLetterOrDigit(host.charAt(i7))) {
                        return false;
                    }
                }
            } else if (ipAddressType == 0) {
                return false;
            }
        }
        UrlParseUtils.UrlComponent portComponent = parsedUrl.port;
        if (portComponent.length <= 0) {
            return true;
        }
        // The port range is read straight from the chars of str, and non-digits or a value over
        // 65535 make it invalid.
        char[] chars = str.toCharArray();
        // Skip leading zeros of the port
        UrlParseUtils.UrlComponent digits = new UrlParseUtils.UrlComponent(portComponent.end(), 0);
        for (int i8 = 0; i8 < portComponent.length; i8++) {
            int index = portComponent.begin + i8;
            if (chars[index] != '0') {
                digits.setRange(index, portComponent.end());
                break;
            }
        }
        int port;
        // An all-zero port such as ":000" counts as 0 and is accepted, and ":08080" is read as
        // 8080. More than five significant digits are refused before any sum is built.
        if (digits.length == 0) {
            port = 0;
        } else if (digits.length > 5) {
            port = -2;
        } else {
            port = 0;
            for (int i9 = 0; i9 < digits.length; i9++) {
                char ch = chars[digits.begin + i9];
                if (ch < '0' || ch > '9') {
                    port = -2;
                    break;
                }
                port = port * 10 + (ch - '0');
            }
            if (port > 65535) {
                port = -2;
            }
        }
        // -2 marks an invalid port.
        return port != -2;
    }

    public static String fixupUrl(String str) {
        UrlParseUtils.ParsedUrl parsedUrl;
        UrlParseUtils.ParsedUrl parsed = new UrlParseUtils.ParsedUrl();
        HashSet<String> knownSchemes = UrlFixupUtils.supportedSchemes;
        String scheme = UrlFixupUtils.addDefaultScheme(str.toCharArray(), parsed);
        if (scheme.equalsIgnoreCase("file")) {
            return null;
        }
        if (str.contains(" ") || !isValidHostAndPort(str, parsed)) {
            return null;
        }
        if (!scheme.equalsIgnoreCase("http") && !scheme.equalsIgnoreCase("https")) {
            if (schemes[0].equalsIgnoreCase(scheme)) {
                return UrlFixupUtils.fixupUrl(str, parsed, scheme);
            }
            String prefixed = "http://".concat(str);
            UrlParseUtils.ParsedUrl prefixedParsed = new UrlParseUtils.ParsedUrl();
            UrlFixupUtils.addDefaultScheme(prefixed.toCharArray(), prefixedParsed);
            if (prefixedParsed.username.length <= 0 || prefixedParsed.password.length <= 0 || !isValidHostAndPort(prefixed, prefixedParsed)) {
                return null;
            }
            parsedUrl = prefixedParsed;
            str = prefixed;
        } else {
            parsedUrl = parsed;
        }
        return UrlFixupUtils.fixupUrl(str, parsedUrl, scheme);
    }
}
