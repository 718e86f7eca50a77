/*
 * Declares accessors for login state, a request header map and a token string.
 */
package net.miriria.wholesalermanager.base;

import java.util.Map;

public interface BaseToken {
    boolean isLogin();

    Map<String, String> getHeader();

    String getToken();
}
