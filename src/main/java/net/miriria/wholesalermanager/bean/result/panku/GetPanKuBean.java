/*
 * Holds the reply to creating a stock-count sheet: an error flag, a message and a Data object.
 * Data carries the new sheet's numeric Id, its PanKuNumber string and an AgainPanKu int.
 */
package net.miriria.wholesalermanager.bean.result.panku;

/**
 * 类的用途：新建盘库单
 */
public class GetPanKuBean {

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
         * Id is the numeric key and PanKuNumber is a separate String; both are kept. An unset Id
         * reads 0.
         */
        private int Id;
        private String PanKuNumber;
        /**
         * An int whose values this class does not interpret; it defaults to 0 when unset.
         */
        private int AgainPanKu;

        public int getId() {
            return Id;
        }

        public void setId(int Id) {
            this.Id = Id;
        }

        public String getPanKuNumber() {
            return PanKuNumber;
        }

        public void setPanKuNumber(String PanKuNumber) {
            this.PanKuNumber = PanKuNumber;
        }

        public int getAgainPanKu() {
            return AgainPanKu;
        }

        public void setAgainPanKu(int AgainPanKu) {
            this.AgainPanKu = AgainPanKu;
        }
    }
}
