/*
 * Declares one no-argument method, bindData, for implementers to provide.
 */
package net.miriria.wholesalermanager.base;

public interface BaseData {

    void bindData();
}
