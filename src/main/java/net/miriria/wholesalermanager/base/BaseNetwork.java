/*
 * Declares one no-argument method, checkNetwork, for implementers to provide.
 */
package net.miriria.wholesalermanager.base;

public interface BaseNetwork {

    void checkNetwork();
}
