/*
 * Holds two relative path string constants, each beginning with a slash.
 */
package net.miriria.wholesalermanager.api;

/**
 * 商城接口地址
 */
public interface TMUrl {
    String regShop = "/shop/MRegister";
    String aboutUs = "/am/About/Index";
}
