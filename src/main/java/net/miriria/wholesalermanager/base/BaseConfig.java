/*
 * Declares one no-argument method, initConfig, for implementers to provide.
 */
package net.miriria.wholesalermanager.base;

public interface BaseConfig {
    void initConfig();
}
