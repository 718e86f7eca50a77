/*
 * Holds a record id, a product id and an integer point value, with plain accessors and no checks
 * on range or sign.
 */
package net.miriria.wholesalermanager.bean;

/**
 * Points of one product style, sent in the "PList" array.
 */
public class SetPointBean {

    private int Id;
    private int CloudProduct_Id;
    /**
     * Points are an int, so fractional points cannot be held.
     */
    private int Point;

    public int getId() {
        return Id;
    }

    public void setId(int Id) {
        this.Id = Id;
    }

    public int getCloudProduct_Id() {
        return CloudProduct_Id;
    }

    public void setCloudProduct_Id(int CloudProduct_Id) {
        this.CloudProduct_Id = CloudProduct_Id;
    }

    public int getPoint() {
        return Point;
    }

    public void setPoint(int Point) {
        this.Point = Point;
    }
}
