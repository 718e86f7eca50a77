/*
 * Declares a class with no fields or methods.
 */
package net.miriria.wholesalermanager.util;

public class PermissonUtil {
}
