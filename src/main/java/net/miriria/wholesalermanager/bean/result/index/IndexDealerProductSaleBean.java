/*
 * Holds an error flag, a message, an Isdata flag and two parallel lists, each stored and returned
 * without checks.
 */
package net.miriria.wholesalermanager.bean.result.index;

import java.util.List;

/**
 * 类的用途：商品分类销售统计 (代理商与小店共用)。Isdata 为 false 时没有可画的数据；
 * 否则整个对象经 Gson 转成 JSON 交给图表控件：names 为分类名称，values 为对应的销量。
 */
public class IndexDealerProductSaleBean {

    private boolean IsError;
    private String Message;
    /**
     * Set on its own and not derived from the lists; Isdata true with empty lists, or false with
     * filled ones, is kept as given.
     */
    private boolean Isdata;
    private List<String> names;
    /**
     * Its boxed entries may be null, and no check matches its size to names.
     */
    private List<Double> values;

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

    public boolean isIsdata() {
        return Isdata;
    }

    public void setIsdata(boolean Isdata) {
        this.Isdata = Isdata;
    }

    public List<String> getNames() {
        return names;
    }

    public void setNames(List<String> names) {
        this.names = names;
    }

    public List<Double> getValues() {
        return values;
    }

    public void setValues(List<Double> values) {
        this.values = values;
    }
}
