/*
 * Wraps an error flag, a message and a list of DataBean entries that each pair a Text string with
 * a Value string; getData is null until set.
 */
package net.miriria.wholesalermanager.bean.result.customer;

import java.util.List;

/**
 * 类的用途：代理商中心对应的小店(仓库)列表
 */
public class StoreListBean {

    private boolean IsError;
    private String Message;
    private List<DataBean> Data;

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

    public List<DataBean> getData() {
        return Data;
    }

    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    /**
     * Holds two strings only; Value is kept as text with no numeric check, and either field may be
     * null on its own.
     */
    public static class DataBean {

        private String Text;
        private String Value;

        public String getText() {
            return Text;
        }

        public void setText(String Text) {
            this.Text = Text;
        }

        public String getValue() {
            return Value;
        }

        public void setValue(String Value) {
            this.Value = Value;
        }
    }
}
