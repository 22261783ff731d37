package com.yandex.suggest.urlwhatyoutype;

abstract class IpAddressUtils {
    // Returns true if the input string is an IPv4 address. IPv6 addresses are not
    // supported.
    public static boolean isIpv4Address(String str) {
        if (str.length() == 0) {
            return false;
        }

        // The appended dot terminates the last term.
        String terms = str.concat(".");
        boolean leadingZeros = true;
        int pos = 0;
        int numTokens = 0;
        int numZeros = 0;
        while (pos < terms.length()) {
            int dot = terms.indexOf('.', pos);
            // An empty term stops the loop. "1..2.3" stops with two terms and fails, while
            // "1.2.3.4." stops after four and passes.
            if (dot <= pos) {
                break;
            }
            // A fifth term fails before it is parsed.
            if (numTokens == 4) {
                return false;
            }
            // A term must not carry a sign.
            if (terms.charAt(pos) == '+' || terms.charAt(pos) == '-') {
                return false;
            }
            try {
                int value = Integer.parseInt(terms.substring(pos, dot));
                if (value >= 0 && value <= 255) {
                    if (value == 0) {
                        if (leadingZeros) {
                            numZeros++;
                        }
                    } else {
                        leadingZeros = false;
                    }
                    pos = dot + 1;
                    numTokens++;
                    continue;
                }
            } catch (NumberFormatException e) {
                // not a number
            }
            return false;
        }

        // Reject addresses that start with zero terms, except for 0.0.0.0.
        return numTokens == 4 && (numZeros == 0 || numZeros == 4);
    }
}
