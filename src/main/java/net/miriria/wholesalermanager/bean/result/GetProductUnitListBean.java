/*
 * One unit option with an integer Id and a Name; Id is 0 and Name null until set.
 */
package net.miriria.wholesalermanager.bean.result;

public class GetProductUnitListBean {

    private int Id;
    private String Name;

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
}
