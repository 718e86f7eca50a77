/*
 * Holds one list item's display data: a title, an int ico, a count, a value and two boolean flags,
 * each with a plain getter and setter. Booleans start false, ints 0, title null.
 */
package net.miriria.wholesalermanager.bean;

public class MyListBean {

    private int unitCount;

    public int getUnitCount() {
        return unitCount;
    }

    public void setUnitCount(int unitCount) {
        this.unitCount = unitCount;
    }


    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }

    /**
     * Declared after its accessors; Java allows this, since field order does not affect methods.
     */
    private int value;


    private boolean chick;
    public void setChick(boolean chick) {
        this.chick = chick;
    }
    /**
     * Named get rather than is, unlike isPermission below; both simply return the stored boolean.
     */
    public boolean getChick() {
        return chick;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    private String title;
    public int getIco() {
        return ico;
    }

    public void setIco(int ico) {
        this.ico = ico;
    }

    private int ico;

    public boolean isPermission() {
        return permission;
    }

    public void setPermission(boolean permission) {
        this.permission = permission;
    }

    private boolean permission;

}
