/*
 * Holds one area entry of Id, Name and Type, with getters and setters that store values unchecked.
 */
package net.miriria.wholesalermanager.bean.result.customer;

/**
 * 类的用途：省市区列表的一项 (Type 2 省, 3 市, 4 区县)
 */
public class AreaListBean {

    private int Id;
    private String Name;
    /**
     * A plain int, so values outside the three listed codes are kept as given, and an unset Type
     * reads as 0.
     */
    private int Type;

    public int getId() {
        return Id;
    }

    public void setId(int Id) {
        this.Id = Id;
    }

    public String getName() {
        return Name;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public int getType() {
        return Type;
    }

    public void setType(int Type) {
        this.Type = Type;
    }
}
