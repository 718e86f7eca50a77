/*
 * Collects query pairs in list order and joins them into a single query string.
 */
package net.miriria.wholesalermanager.util;

import java.util.ArrayList;

/**
 * Name/value pairs of a query; toString() gives "k=v&k2=v2".
 */
public class NameValueUtil extends ArrayList<NameValueUtil.NameValue> {

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        for (NameValue nameValue : this) {
            // A '&' goes only between pairs, so [(a,1),(b,2)] gives "a=1&b=2" and an empty list
            // gives "".
            if (builder.length() > 0) {
                builder.append('&');
            }
            builder.append(nameValue.name).append('=').append(nameValue.value);
        }
        return builder.toString();
    }

    public static class NameValue {
        private final String name;
        private final String value;

        public NameValue(String name, String value) {
            this.name = name;
            this.value = value;
        }
    }
}
