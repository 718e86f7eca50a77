/*
 * Holds one list entry with an int Id, a Name and an int ProductCount, and has no error flag or
 * message of its own.
 */
package net.miriria.wholesalermanager.bean.result;

public class TopCategoryListBean {

    private int Id;
    private String Name;
    /**
     * Reads as 0 when unset; no check rejects negatives.
     */
    private int ProductCount;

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

    public int getProductCount() {
        return ProductCount;
    }

    public void setProductCount(int ProductCount) {
        this.ProductCount = ProductCount;
    }
}
