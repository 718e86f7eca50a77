/*
 * Adds the error flag and message, with their accessors, on top of GetShopBehalfProductClassBean,
 * so one object carries both the class tree and the reply status.
 */
package net.miriria.wholesalermanager.bean.result.product;

import net.miriria.wholesalermanager.bean.result.GetShopBehalfProductClassBean;

/**
 * 类的用途：商品分类树 (四级，树的结构见 GetShopBehalfProductClassBean)，带 IsError 与 Message。
 */
public class ClassListBean extends GetShopBehalfProductClassBean {

    private boolean IsError;
    private String Message;

    public boolean isIsError() {
        return IsError;
    }

    public void setIsError(boolean IsError) {
        this.IsError = IsError;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String Message) {
        this.Message = Message;
    }
}
