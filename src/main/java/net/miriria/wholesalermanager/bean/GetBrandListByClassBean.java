/*
 * Holds one brand entry as private fields with paired getters and setters that store and return
 * values unchanged. Each setter gives its parameter the same name as the field, so the this.
 * prefix is what makes the assignment reach the field.
 */
package net.miriria.wholesalermanager.bean;

public class GetBrandListByClassBean {

    private int Id;
    private int Member_Id;
    private String Name;
    private String Image;
    private String ShowImage;
    private String Details;
    private int DisplayOrder;
    private String CreateTime;
    private int DBState;
    /**
     * Typed Object, so any value set is returned as is; callers must check its runtime type before
     * treating it as a number, and it is null until set.
     */
    private Object CountNum;
    /**
     * Plain String with no length or case rule enforced here.
     */
    private String Letter;

    public int getId() {
        return Id;
    }

    /**
     * Without this., the parameter Id would be assigned to itself and the field would stay 0; the
     * same holds for every setter below.
     */
    public void setId(int Id) {
        this.Id = Id;
    }

    public int getMember_Id() {
        return Member_Id;
    }

    public void setMember_Id(int Member_Id) {
        this.Member_Id = Member_Id;
    }

    public String getName() {
        return Name;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public String getImage() {
        return Image;
    }

    public void setImage(String Image) {
        this.Image = Image;
    }

    public String getShowImage() {
        return ShowImage;
    }

    public void setShowImage(String ShowImage) {
        this.ShowImage = ShowImage;
    }

    public String getDetails() {
        return Details;
    }

    public void setDetails(String Details) {
        this.Details = Details;
    }

    public int getDisplayOrder() {
        return DisplayOrder;
    }

    public void setDisplayOrder(int DisplayOrder) {
        this.DisplayOrder = DisplayOrder;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(String CreateTime) {
        this.CreateTime = CreateTime;
    }

    public int getDBState() {
        return DBState;
    }

    public void setDBState(int DBState) {
        this.DBState = DBState;
    }

    public Object getCountNum() {
        return CountNum;
    }

    public void setCountNum(Object CountNum) {
        this.CountNum = CountNum;
    }

    public String getLetter() {
        return Letter;
    }

    public void setLetter(String Letter) {
        this.Letter = Letter;
    }
}
