/*
 * Plain holder for one fee row: an id, a display name, an amount, a type id and a remark. There is
 * no logic, so callers fill and read every field themselves.
 */
package net.miriria.wholesalermanager.bean;

/**
 * A fee entered on the fee screen: type, amount and remark.
 */
public class FeiYongBean {

    private int id;
    private String name;
    /**
     * The amount is a float, so a value such as 19.99 is held only approximately.
     */
    private float price;
    /**
     * typeId is separate from id, and nothing here ties the two together.
     */
    private int typeId;
    private String remark;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public float getPrice() {
        return price;
    }

    public void setPrice(float price) {
        this.price = price;
    }

    public int getTypeId() {
        return typeId;
    }

    public void setTypeId(int typeId) {
        this.typeId = typeId;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
