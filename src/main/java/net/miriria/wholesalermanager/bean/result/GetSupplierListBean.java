/*
 * Holds a result envelope for a supplier list: the IsError and IsWarn flags, a Message, and Data
 * as a list of DataBean entries. Unlike GetShopMemberListDataBean, Data is the list itself, with
 * no total count or inner rows wrapper. The accessors read and write fields directly, with no
 * checks. DataBean also carries a Click flag, which defaults to false and has its own
 * isClick/setClick pair.
 */
package net.miriria.wholesalermanager.bean.result;

import java.util.List;

public class GetSupplierListBean {

    private boolean IsError;
    private boolean IsWarn;
    private String Message;
    /**
     * Null until setData runs, and the list is stored by reference. Callers iterating getData()
     * must check for null, and they will see any later changes made to that same list.
     */
    private List<DataBean> Data;

    public boolean isIsError() {
        return IsError;
    }

    public void setIsError(boolean IsError) {
        this.IsError = IsError;
    }

    public boolean isIsWarn() {
        return IsWarn;
    }

    public void setIsWarn(boolean IsWarn) {
        this.IsWarn = IsWarn;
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
     * One supplier entry. The int fields default to 0 and the reference fields to null, so 0
     * cannot be told apart from an unset value.
     */
    public static class DataBean {

        private int Id;
        private int Company_Id;
        private String UserName;
        private String RealName;
        private int UserType;
        private String Tel;
        private String Mail;
        private int Dept_Id;
        private int Role_Id;
        /**
         * PassWord and Salt are Strings here, while the shop member row types them as Object.
         */
        private String PassWord;
        private String Salt;
        private String CreateTime;
        private int DBState;
        /**
         * UserType_Name, Dept_Name and Role_Name are typed Object and are never looked up from
         * UserType, Dept_Id or Role_Id. They hold only what was set, or null.
         */
        private Object UserType_Name;
        private Object Dept_Name;
        private Object Role_Name;
        private int Province_Id;
        private int City_Id;
        private int FactId;
        /**
         * IsDaiXiaDan is an int flag; any int is accepted, and this class gives no meaning to its
         * values.
         */
        private int IsDaiXiaDan;
        private Object CompanyName;
        private Object CompanyAddress;
        /**
         * Defaults to false, so each new entry starts with Click false until setClick(true) runs.
         */
        private boolean Click;

        public boolean isClick() {
            return Click;
        }

        /**
         * The parameter is the lowercase click, so the bare assignment reaches the field Click
         * without needing this.
         */
        public void setClick(boolean click) {
            Click = click;
        }

        public int getId() {
            return Id;
        }

        public void setId(int Id) {
            this.Id = Id;
        }

        public int getCompany_Id() {
            return Company_Id;
        }

        public void setCompany_Id(int Company_Id) {
            this.Company_Id = Company_Id;
        }

        public String getUserName() {
            return UserName;
        }

        public void setUserName(String UserName) {
            this.UserName = UserName;
        }

        public String getRealName() {
            return RealName;
        }

        public void setRealName(String RealName) {
            this.RealName = RealName;
        }

        public int getUserType() {
            return UserType;
        }

        public void setUserType(int UserType) {
            this.UserType = UserType;
        }

        public String getTel() {
            return Tel;
        }

        public void setTel(String Tel) {
            this.Tel = Tel;
        }

        public String getMail() {
            return Mail;
        }

        public void setMail(String Mail) {
            this.Mail = Mail;
        }

        public int getDept_Id() {
            return Dept_Id;
        }

        public void setDept_Id(int Dept_Id) {
            this.Dept_Id = Dept_Id;
        }

        public int getRole_Id() {
            return Role_Id;
        }

        public void setRole_Id(int Role_Id) {
            this.Role_Id = Role_Id;
        }

        public String getPassWord() {
            return PassWord;
        }

        public void setPassWord(String PassWord) {
            this.PassWord = PassWord;
        }

        public String getSalt() {
            return Salt;
        }

        public void setSalt(String Salt) {
            this.Salt = Salt;
        }

        public String getCreateTime() {
            return CreateTime;
        }

        public void setCreateTime(String CreateTime) {
            this.CreateTime = CreateTime;
        }

        public int getDBState() {
            return DBState;
        }

        public void setDBState(int DBState) {
            this.DBState = DBState;
        }

        public Object getUserType_Name() {
            return UserType_Name;
        }

        public void setUserType_Name(Object UserType_Name) {
            this.UserType_Name = UserType_Name;
        }

        public Object getDept_Name() {
            return Dept_Name;
        }

        public void setDept_Name(Object Dept_Name) {
            this.Dept_Name = Dept_Name;
        }

        public Object getRole_Name() {
            return Role_Name;
        }

        public void setRole_Name(Object Role_Name) {
            this.Role_Name = Role_Name;
        }

        public int getProvince_Id() {
            return Province_Id;
        }

        public void setProvince_Id(int Province_Id) {
            this.Province_Id = Province_Id;
        }

        public int getCity_Id() {
            return City_Id;
        }

        public void setCity_Id(int City_Id) {
            this.City_Id = City_Id;
        }

        public int getFactId() {
            return FactId;
        }

        public void setFactId(int FactId) {
            this.FactId = FactId;
        }

        public int getIsDaiXiaDan() {
            return IsDaiXiaDan;
        }

        public void setIsDaiXiaDan(int IsDaiXiaDan) {
            this.IsDaiXiaDan = IsDaiXiaDan;
        }

        public Object getCompanyName() {
            return CompanyName;
        }

        public void setCompanyName(Object CompanyName) {
            this.CompanyName = CompanyName;
        }

        public Object getCompanyAddress() {
            return CompanyAddress;
        }

        public void setCompanyAddress(Object CompanyAddress) {
            this.CompanyAddress = CompanyAddress;
        }
    }
}
