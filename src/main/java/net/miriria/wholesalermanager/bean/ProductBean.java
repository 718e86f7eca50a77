/*
 * Pairs an int id with a float count; both read zero until their setters are called.
 */
package net.miriria.wholesalermanager.bean;

public class ProductBean {
    private float count;
    private int id;

    public void setCount(float count) {
        this.count = count;
    }

    public void setId(int id) {
        this.id = id;
    }

    public float getCount() {
        return count;
    }

    public int getId() {
        return id;
    }
}
