/*
 * Stand-in for JPush's TagAliasCallback (cn.jpush.android.api), an outside push service that no
 * registry here serves: the result of setting a tag or an alias.
 */
package cn.jpush.android.api;

import java.util.Set;

public interface TagAliasCallback {
    void gotResult(int code, String alias, Set<String> tags);
}
