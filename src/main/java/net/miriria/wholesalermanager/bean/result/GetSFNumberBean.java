/*
 * Reply with error flag and message whose Data wraps a single SFNumber string. Reading it takes
 * getData().getSFNumber(), and getData() returns null when the reply has no Data, so check IsError
 * and null first.
 */
package net.miriria.wholesalermanager.bean.result;

public class GetSFNumberBean {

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

        private String SFNumber;

        public String getSFNumber() {
            return SFNumber;
        }

        public void setSFNumber(String SFNumber) {
            this.SFNumber = SFNumber;
        }
    }
}
