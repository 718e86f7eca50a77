/*
 * Holds a list result as a status envelope. IndexAttentionBean carries the error flag, warning
 * flag and message plus a List of DataBean records, and each DataBean is a flat customer record of
 * profile, contact, region, credential, company and reminder fields. Every accessor stores or
 * returns its field unchanged, with no validation or conversion. Unset fields keep Java defaults,
 * so Data is null rather than empty until setData is called, and a caller iterating it must check
 * for null first.
 */
package net.miriria.wholesalermanager.bean.result.index;

import java.util.List;

/**
 * Neither IndexAttentionBean nor its DataBean implements Serializable, unlike the payload classes
 * of CustomerInfoBean, so passing these objects to Java serialization throws
 * NotSerializableException.
 */
public class IndexAttentionBean {

    /**
     * IsError and IsWarn default to false and are set independently. isIsError and isIsWarn come
     * from adding the boolean is prefix to fields whose names already start with Is.
     */
    private boolean IsError;
    private boolean IsWarn;
    private String Message;

    /**
     * The setter keeps the caller's list reference, not a copy, so adding or removing entries
     * through either reference changes what getData returns. Null and empty lists are both
     * accepted.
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
     * DataBean shares most field names with CustomerInfoBean.DataBean.InfoBean but lacks IsShare,
     * FirstlandingTime, ActivationTime, Supplier, TotalProductPrice, TotalShowCount, WarehouseName
     * and WarehouseId, so a record built from this type carries none of those.
     */
    public static class DataBean {
        /**
         * Id is a primitive int that reads 0 until set, which cannot be told apart from a real id
         * of 0.
         */
        private int Id;
        private String UserName;
        private String LinkCompany;
        private String UserNum;
        private int UserLevel;
        /**
         * UserLevelName, ProvinceName, CityName and BoroughName are typed Object here while
         * InfoBean types them as String. Copying between the two needs a cast or conversion, and a
         * non-String value fails that cast with ClassCastException.
         */
        private Object UserLevelName;
        private String LinkMen;
        private String Phone;
        /**
         * SMS and SSQ are Object and stored as given; callers must check the runtime type before
         * casting.
         */
        private Object SMS;
        private String Tel;
        private String QQ;
        private String Email;
        /**
         * Province, City and Borough are int codes kept beside their name fields without any check
         * that code and name match.
         */
        private int Province;
        private Object ProvinceName;
        private int City;
        private Object CityName;
        private int Borough;
        private Object BoroughName;
        private Object SSQ;
        private String Address;
        private String ScopeOfBusiness;
        /**
         * PassWord, Salt, PayPassWord and PaySalt are plain strings returned exactly as set;
         * nothing here hashes or compares them.
         */
        private String PassWord;
        private int PassWordSLv;
        private String Salt;
        /**
         * Company_Name and CompanyName are separate fields with no syncing, so they can hold
         * different values for the same record.
         */
        private int Company_Id;
        private String Company_Name;
        private String CheckPhone;
        private String PayPassWord;
        private String PaySalt;
        /**
         * DBState, ShopState, IsRegisterPermisson, IsRemind, IsSalesman and AllowAgent are ints
         * whose values this class gives no meaning to; each reads 0 when unset.
         */
        private int DBState;
        /**
         * CreateTime and LastBuyDate are unparsed strings, so their format is whatever was set,
         * and string comparison orders them by characters, not by time.
         */
        private String CreateTime;
        private int IsRegisterPermisson;
        private int ShopState;
        private String CompanyName;
        private String CompanyLegalPerson;
        private String CompanyAccount;
        private int IsRemind;
        private String LastBuyDate;
        private int IsSalesman;
        private int SupplierId;
        private int AllowAgent;
        private int RemindDay;
        /**
         * RemindDayStatus is a String here but Object in InfoBean, so a value read from InfoBean
         * needs a cast or conversion before it can be set on this field.
         */
        private String RemindDayStatus;
        /**
         * TouXiangUrl and TouXiangUrlFull are independent, and neither is computed from the other.
         */
        private String TouXiangUrl;
        private String TouXiangUrlFull;

        public String getTouXiangUrl() {
            return TouXiangUrl;
        }

        public void setTouXiangUrl(String TouXiangUrl) {
            this.TouXiangUrl = TouXiangUrl;
        }

        public String getTouXiangUrlFull() {
            return TouXiangUrlFull;
        }

        public void setTouXiangUrlFull(String TouXiangUrlFull) {
            this.TouXiangUrlFull = TouXiangUrlFull;
        }

        public int getId() {
            return Id;
        }

        public void setId(int Id) {
            this.Id = Id;
        }

        public String getUserName() {
            return UserName;
        }

        public void setUserName(String UserName) {
            this.UserName = UserName;
        }

        public String getLinkCompany() {
            return LinkCompany;
        }

        public void setLinkCompany(String LinkCompany) {
            this.LinkCompany = LinkCompany;
        }

        public String getUserNum() {
            return UserNum;
        }

        public void setUserNum(String UserNum) {
            this.UserNum = UserNum;
        }

        public int getUserLevel() {
            return UserLevel;
        }

        public void setUserLevel(int UserLevel) {
            this.UserLevel = UserLevel;
        }

        public Object getUserLevelName() {
            return UserLevelName;
        }

        public void setUserLevelName(Object UserLevelName) {
            this.UserLevelName = UserLevelName;
        }

        public String getLinkMen() {
            return LinkMen;
        }

        public void setLinkMen(String LinkMen) {
            this.LinkMen = LinkMen;
        }

        public String getPhone() {
            return Phone;
        }

        public void setPhone(String Phone) {
            this.Phone = Phone;
        }

        public Object getSMS() {
            return SMS;
        }

        public void setSMS(Object SMS) {
            this.SMS = SMS;
        }

        public String getTel() {
            return Tel;
        }

        public void setTel(String Tel) {
            this.Tel = Tel;
        }

        public String getQQ() {
            return QQ;
        }

        public void setQQ(String QQ) {
            this.QQ = QQ;
        }

        public String getEmail() {
            return Email;
        }

        public void setEmail(String Email) {
            this.Email = Email;
        }

        public int getProvince() {
            return Province;
        }

        public void setProvince(int Province) {
            this.Province = Province;
        }

        public Object getProvinceName() {
            return ProvinceName;
        }

        public void setProvinceName(Object ProvinceName) {
            this.ProvinceName = ProvinceName;
        }

        public int getCity() {
            return City;
        }

        public void setCity(int City) {
            this.City = City;
        }

        public Object getCityName() {
            return CityName;
        }

        public void setCityName(Object CityName) {
            this.CityName = CityName;
        }

        public int getBorough() {
            return Borough;
        }

        public void setBorough(int Borough) {
            this.Borough = Borough;
        }

        public Object getBoroughName() {
            return BoroughName;
        }

        public void setBoroughName(Object BoroughName) {
            this.BoroughName = BoroughName;
        }

        public Object getSSQ() {
            return SSQ;
        }

        public void setSSQ(Object SSQ) {
            this.SSQ = SSQ;
        }

        public String getAddress() {
            return Address;
        }

        public void setAddress(String Address) {
            this.Address = Address;
        }

        public String getScopeOfBusiness() {
            return ScopeOfBusiness;
        }

        public void setScopeOfBusiness(String ScopeOfBusiness) {
            this.ScopeOfBusiness = ScopeOfBusiness;
        }

        public String getPassWord() {
            return PassWord;
        }

        public void setPassWord(String PassWord) {
            this.PassWord = PassWord;
        }

        public int getPassWordSLv() {
            return PassWordSLv;
        }

        public void setPassWordSLv(int PassWordSLv) {
            this.PassWordSLv = PassWordSLv;
        }

        public String getSalt() {
            return Salt;
        }

        public void setSalt(String Salt) {
            this.Salt = Salt;
        }

        public int getCompany_Id() {
            return Company_Id;
        }

        public void setCompany_Id(int Company_Id) {
            this.Company_Id = Company_Id;
        }

        public String getCompany_Name() {
            return Company_Name;
        }

        public void setCompany_Name(String Company_Name) {
            this.Company_Name = Company_Name;
        }

        public String getCheckPhone() {
            return CheckPhone;
        }

        public void setCheckPhone(String CheckPhone) {
            this.CheckPhone = CheckPhone;
        }

        public String getPayPassWord() {
            return PayPassWord;
        }

        public void setPayPassWord(String PayPassWord) {
            this.PayPassWord = PayPassWord;
        }

        public String getPaySalt() {
            return PaySalt;
        }

        public void setPaySalt(String PaySalt) {
            this.PaySalt = PaySalt;
        }

        public int getDBState() {
            return DBState;
        }

        public void setDBState(int DBState) {
            this.DBState = DBState;
        }

        public String getCreateTime() {
            return CreateTime;
        }

        public void setCreateTime(String CreateTime) {
            this.CreateTime = CreateTime;
        }

        public int getIsRegisterPermisson() {
            return IsRegisterPermisson;
        }

        public void setIsRegisterPermisson(int IsRegisterPermisson) {
            this.IsRegisterPermisson = IsRegisterPermisson;
        }

        public int getShopState() {
            return ShopState;
        }

        public void setShopState(int ShopState) {
            this.ShopState = ShopState;
        }

        public String getCompanyName() {
            return CompanyName;
        }

        public void setCompanyName(String CompanyName) {
            this.CompanyName = CompanyName;
        }

        public String getCompanyLegalPerson() {
            return CompanyLegalPerson;
        }

        public void setCompanyLegalPerson(String CompanyLegalPerson) {
            this.CompanyLegalPerson = CompanyLegalPerson;
        }

        public String getCompanyAccount() {
            return CompanyAccount;
        }

        public void setCompanyAccount(String CompanyAccount) {
            this.CompanyAccount = CompanyAccount;
        }

        public int getIsRemind() {
            return IsRemind;
        }

        public void setIsRemind(int IsRemind) {
            this.IsRemind = IsRemind;
        }

        public String getLastBuyDate() {
            return LastBuyDate;
        }

        public void setLastBuyDate(String LastBuyDate) {
            this.LastBuyDate = LastBuyDate;
        }

        public int getIsSalesman() {
            return IsSalesman;
        }

        public void setIsSalesman(int IsSalesman) {
            this.IsSalesman = IsSalesman;
        }

        public int getSupplierId() {
            return SupplierId;
        }

        public void setSupplierId(int SupplierId) {
            this.SupplierId = SupplierId;
        }

        public int getAllowAgent() {
            return AllowAgent;
        }

        public void setAllowAgent(int AllowAgent) {
            this.AllowAgent = AllowAgent;
        }

        public int getRemindDay() {
            return RemindDay;
        }

        public void setRemindDay(int RemindDay) {
            this.RemindDay = RemindDay;
        }

        public String getRemindDayStatus() {
            return RemindDayStatus;
        }

        public void setRemindDayStatus(String RemindDayStatus) {
            this.RemindDayStatus = RemindDayStatus;
        }
    }
}
