package net.miriria.wholesalermanager;

/**
 * Written by hand: the Maven build generates no BuildConfig. This build is a debug build.
 */
public final class BuildConfig {
    public static final boolean DEBUG = true;
}
