/*
 * Holds an error flag, a message and two parallel lists; two subclasses extend it and inherit all
 * four fields unchanged.
 */
package net.miriria.wholesalermanager.bean.result.index;

import java.util.List;

/**
 * 类的用途：订货量趋势 (代理商与小店共用)。整个对象经 Gson 转成 JSON 交给图表控件：
 * names 为横轴的日期，values 为对应的订货量，两者按下标一一对应。
 */
public class IndexDealerOrderTendencyBean {

    private boolean IsError;
    private String Message;
    /**
     * A default Gson instance writes field names as JSON keys, so renaming names or values changes
     * what the chart receives.
     */
    private List<String> names;
    /**
     * Its boxed Double entries may be null, and setValues does not compare the list's length with
     * names.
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
