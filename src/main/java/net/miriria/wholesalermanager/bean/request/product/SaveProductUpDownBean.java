/*
 * Holds three ints (a record Id, an UpOrDown value and CloudProduct_Id), each starting at 0 and
 * changed only through its setter. Nothing restricts which UpOrDown values are accepted.
 */
package net.miriria.wholesalermanager.bean.request.product;

public class SaveProductUpDownBean {
    private int Id;
    private int UpOrDown;
    private int CloudProduct_Id;

    public int getId() {
        return Id;
    }

    public void setId(int id) {
        Id = id;
    }

    public int getUpOrDown() {
        return UpOrDown;
    }

    public void setUpOrDown(int upOrDown) {
        UpOrDown = upOrDown;
    }

    public int getCloudProduct_Id() {
        return CloudProduct_Id;
    }

    public void setCloudProduct_Id(int cloudProduct_Id) {
        CloudProduct_Id = cloudProduct_Id;
    }
}
