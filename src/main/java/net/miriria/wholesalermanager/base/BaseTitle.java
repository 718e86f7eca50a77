/*
 * Declares one method through which implementers receive a title string.
 */
package net.miriria.wholesalermanager.base;

public interface BaseTitle {
    void setTitle(String title);
}
