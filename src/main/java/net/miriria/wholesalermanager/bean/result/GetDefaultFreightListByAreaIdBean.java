/*
 * Wraps a list of id, name and code entries in the reply shape of an error flag, a message and
 * Data. IsError defaults to false and Data to null, so a reply that sets neither reads as no error
 * with no list; check both before using the entries.
 */
package net.miriria.wholesalermanager.bean.result;

import java.util.List;

public class GetDefaultFreightListByAreaIdBean {

    private boolean IsError;
    private String Message;
    private List<DataBean> Data;

    /**
     * The getter is named isIsError because a boolean getter puts is in front of the field name
     * IsError.
     */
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

    public static class DataBean {

        private int Id;
        private String CcompanyName;
        private String CcompanyCode;

        public int getId() {
            return Id;
        }

        public void setId(int Id) {
            this.Id = Id;
        }

        public String getCcompanyName() {
            return CcompanyName;
        }

        public void setCcompanyName(String CcompanyName) {
            this.CcompanyName = CcompanyName;
        }

        public String getCcompanyCode() {
            return CcompanyCode;
        }

        public void setCcompanyCode(String CcompanyCode) {
            this.CcompanyCode = CcompanyCode;
        }
    }
}
