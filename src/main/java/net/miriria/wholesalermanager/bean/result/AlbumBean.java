/*
 * Holds two strings, current and urls, each null until set. No method here parses or validates
 * either value.
 */
package net.miriria.wholesalermanager.bean.result;

public class AlbumBean {
    private String current;
    private String urls;

    public String getCurrent() {
        return current;
    }

    public void setCurrent(String current) {
        this.current = current;
    }

    public String getUrls() {
        return urls;
    }

    public void setUrls(String urls) {
        this.urls = urls;
    }
}
