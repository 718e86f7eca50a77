/*
 * Declares one no-argument method, initUI, for implementers to provide.
 */
package net.miriria.wholesalermanager.base;

public interface BaseUI {
    void initUI();
}
