/*
 * Holds a message-list reply: an error flag and text, then a page of message rows under Data with
 * a total count. Every part is a plain field with a getter and a setter, so the bean is filled
 * field by field. Any part left unset keeps its Java default: false, null or 0.
 */
package net.miriria.wholesalermanager.bean.result.member;

import java.io.Serializable;
import java.util.List;

/**
 * 类的用途：消息列表
 */
public class MsgListBean {

    /**
     * Defaults to false, so a bean whose flag was never set reads as no error. The getter is named
     * isIsError, which makes the JavaBeans property name isError.
     */
    private boolean IsError;
    private String Message;
    private DataBean Data;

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

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    public static class DataBean {

        /**
         * total is an int set separately from rows, so it need not equal rows.size(). rows stays
         * null until it is set.
         */
        private int total;
        private List<RowsBean> rows;

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public List<RowsBean> getRows() {
            return rows;
        }

        public void setRows(List<RowsBean> rows) {
            this.rows = rows;
        }

        /**
         * MessageType 1 站内信, 其他 系统公告
         */
        public static class RowsBean implements Serializable {

            /**
             * RowsBean is Serializable and its fields are Strings and an int, so a single row can
             * go through Java serialization alone. MsgListBean and DataBean do not implement
             * Serializable. CreateTime is kept as a String, and no date parsing happens here.
             */
            private String SendUserName;
            private int MessageType;
            private String CreateTime;
            private String MegContent;

            public String getSendUserName() {
                return SendUserName;
            }

            public void setSendUserName(String SendUserName) {
                this.SendUserName = SendUserName;
            }

            public int getMessageType() {
                return MessageType;
            }

            public void setMessageType(int MessageType) {
                this.MessageType = MessageType;
            }

            public String getCreateTime() {
                return CreateTime;
            }

            public void setCreateTime(String CreateTime) {
                this.CreateTime = CreateTime;
            }

            public String getMegContent() {
                return MegContent;
            }

            public void setMegContent(String MegContent) {
                this.MegContent = MegContent;
            }
        }
    }
}
