/*
 * Holds one string constant that serves as an application identifier.
 */
package net.miriria.wholesalermanager.base;

/**
 * Bugly APPID
 *
 */

public interface AppId {
    String buglyAppId = "YOUR_BUGLY_APP_ID";
}
