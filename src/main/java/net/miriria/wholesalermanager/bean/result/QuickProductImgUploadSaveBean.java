/*
 * Holds one image record tied to a product and a product style as a plain mutable bean, where each
 * getter and setter reads or writes one private field with no checks or derived values.
 */
package net.miriria.wholesalermanager.bean.result;

public class QuickProductImgUploadSaveBean {

    private int Id;
    private int Product_Id;
    private int Product_Style_Id;
    private String ImgUrl;
    /**
     * ShowImgUrl and ShowSmallImg are stored apart from ImgUrl, and setting ImgUrl updates neither
     * of them, so a caller that changes the image must set each of these fields it relies on.
     */
    private String ShowImgUrl;
    private String ShowSmallImg;
    /**
     * ImgId is typed Object, so it may hold any value or null, and callers must check its runtime
     * type before casting.
     */
    private Object ImgId;
    private int DisplayOrder;
    private int DBState;

    public int getId() {
        return Id;
    }

    public void setId(int Id) {
        this.Id = Id;
    }

    public int getProduct_Id() {
        return Product_Id;
    }

    public void setProduct_Id(int Product_Id) {
        this.Product_Id = Product_Id;
    }

    public int getProduct_Style_Id() {
        return Product_Style_Id;
    }

    public void setProduct_Style_Id(int Product_Style_Id) {
        this.Product_Style_Id = Product_Style_Id;
    }

    public String getImgUrl() {
        return ImgUrl;
    }

    public void setImgUrl(String ImgUrl) {
        this.ImgUrl = ImgUrl;
    }

    public String getShowImgUrl() {
        return ShowImgUrl;
    }

    public void setShowImgUrl(String ShowImgUrl) {
        this.ShowImgUrl = ShowImgUrl;
    }

    public String getShowSmallImg() {
        return ShowSmallImg;
    }

    public void setShowSmallImg(String ShowSmallImg) {
        this.ShowSmallImg = ShowSmallImg;
    }

    public Object getImgId() {
        return ImgId;
    }

    public void setImgId(Object ImgId) {
        this.ImgId = ImgId;
    }

    public int getDisplayOrder() {
        return DisplayOrder;
    }

    public void setDisplayOrder(int DisplayOrder) {
        this.DisplayOrder = DisplayOrder;
    }

    public int getDBState() {
        return DBState;
    }

    public void setDBState(int DBState) {
        this.DBState = DBState;
    }
}
