/*
 * Login reply: error flag, message and a Data object with a token, company id, user name and two
 * integer access flags. Data is null when unset, so callers check IsError and then Data before
 * reading the token.
 */
package net.miriria.wholesalermanager.bean.result;

/**
 * ShangCheng and DingHuo are 1 when the account may use the shop side or the dealer side.
 */
public class LoginBean {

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
         * Token and CompanyId are plain strings held as received; this class neither stores them
         * elsewhere nor expires them.
         */
        private String Token;
        private String CompanyId;
        private String Username;
        /**
         * ShangCheng and DingHuo are ints, not booleans: both default to 0 and can hold values
         * other than 0 and 1, so compare with == 1 rather than treating any nonzero as allowed.
         */
        private int ShangCheng;
        private int DingHuo;

        public String getToken() {
            return Token;
        }

        public void setToken(String Token) {
            this.Token = Token;
        }

        public String getCompanyId() {
            return CompanyId;
        }

        public void setCompanyId(String CompanyId) {
            this.CompanyId = CompanyId;
        }

        public String getUsername() {
            return Username;
        }

        public void setUsername(String Username) {
            this.Username = Username;
        }

        public int getShangCheng() {
            return ShangCheng;
        }

        public void setShangCheng(int ShangCheng) {
            this.ShangCheng = ShangCheng;
        }

        public int getDingHuo() {
            return DingHuo;
        }

        public void setDingHuo(int DingHuo) {
            this.DingHuo = DingHuo;
        }
    }
}
