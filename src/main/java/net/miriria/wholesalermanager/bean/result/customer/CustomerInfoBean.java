/*
 * Holds one customer's record as a status envelope around a payload. CustomerInfoBean carries the
 * error flag, warning flag and message. Its DataBean carries an analyse string beside an InfoBean,
 * and InfoBean holds the customer's profile, contact, region, credential, company, reminder and
 * totals fields. Every member is a plain field with a getter and setter that store and return the
 * value unchanged, with no validation, conversion or cross-field syncing. Unset fields keep Java
 * defaults: false for the flags, 0 for ints and floats, and null for strings, objects and the
 * nested beans, so a reader walking getData().getInfo() must handle null at each level.
 */
package net.miriria.wholesalermanager.bean.result.customer;

import java.io.Serializable;

/**
 * Only the nested DataBean and InfoBean implement Serializable; this wrapper does not, so Java
 * serialization can carry the payload alone but not the status flags and message with it.
 */
public class CustomerInfoBean {

    /**
     * IsError and IsWarn are independent booleans that both default to false, so a freshly built
     * bean reads as neither failed nor warned; nothing here stops both being true at once.
     */
    private boolean IsError;
    private boolean IsWarn;
    private String Message;

    /**
     * Null until setData is called; the setter keeps the given reference, so later changes made
     * through that DataBean show up here too.
     */
    private DataBean Data;

    /**
     * The boolean getter naming rule adds an is prefix to the field name IsError, which gives
     * isIsError rather than isError; callers and any name-based mapping see that spelling.
     */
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

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    /**
     * No field in DataBean or InfoBean is transient, so serializing a DataBean writes analyse and
     * the whole InfoBean with every field it holds. InfoBean must stay Serializable or that write
     * fails with NotSerializableException.
     */
    public static class DataBean implements Serializable {

        private InfoBean info;
        /**
         * analyse is a free-form string with no structure enforced here; it is separate from info,
         * so either can be set without the other.
         */
        private String analyse;

        public InfoBean getInfo() {
            return info;
        }

        public void setInfo(InfoBean info) {
            this.info = info;
        }

        public String getAnalyse() {
            return analyse;
        }

        public void setAnalyse(String analyse) {
            this.analyse = analyse;
        }

        /**
         * InfoBean is a flat customer record. Its int codes and matching name strings (Province
         * and ProvinceName, City and CityName, Borough and BoroughName, UserLevel and
         * UserLevelName) are stored side by side with no check that they agree.
         */
        public static class InfoBean implements Serializable{
            /**
             * Id is a primitive int, so an unset record returns 0 and cannot be told apart from a
             * record whose id really is 0.
             */
            private int Id;
            private String UserName;
            private String LinkCompany;
            private String UserNum;
            private int UserLevel;
            private String UserLevelName;
            private String LinkMen;
            private String Phone;
            /**
             * SMS, SSQ and RemindDayStatus are typed Object, so any value is stored as-is and
             * callers must check its type before casting. When a DataBean is serialized, a value
             * here that is not Serializable makes the write fail.
             */
            private Object SMS;
            private String Tel;
            private String QQ;
            private String Email;
            private int Province;
            private String ProvinceName;
            private int City;
            private String CityName;
            private int Borough;
            private String BoroughName;
            private Object SSQ;
            private String Address;
            private String ScopeOfBusiness;
            /**
             * PassWord, Salt, PayPassWord and PaySalt are plain strings stored and returned
             * exactly as set; nothing in this class hashes, combines or compares them.
             */
            private String PassWord;
            private int PassWordSLv;
            private String Salt;
            /**
             * Company_Id, Company_Name and CompanyName are three independent fields. Setting
             * Company_Name leaves CompanyName unchanged and the reverse, so the two names can
             * differ.
             */
            private int Company_Id;
            private String Company_Name;
            private String CheckPhone;
            private String PayPassWord;
            private String PaySalt;
            /**
             * DBState, ShopState, IsRegisterPermisson, IsRemind, IsSalesman, AllowAgent and
             * IsShare are ints rather than booleans. This class assigns no meaning to their
             * values, and each reads 0 until set.
             */
            private int DBState;
            /**
             * CreateTime, LastBuyDate, FirstlandingTime and ActivationTime are held as strings
             * with no parsing. Their format is whatever the setter received, and comparing them as
             * strings orders them by characters, not by time.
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
            private Object RemindDayStatus;
            private int IsShare;
            /**
             * TouXiangUrl and TouXiangUrlFull are set separately and neither is derived from the
             * other, so updating one leaves the other stale until it is set too.
             */
            private String TouXiangUrl;
            private String TouXiangUrlFull;
            private String FirstlandingTime;
            private String  ActivationTime;
            private String Supplier;
            /**
             * Both totals are float, which holds about seven significant digits: 16777217 stored
             * here reads back as 16777216, and a price such as 0.1 is kept only approximately.
             */
            private float TotalProductPrice;
            private float TotalShowCount;

            public float getTotalShowCount() {
                return TotalShowCount;
            }

            /**
             * The parameter name differs in case from the field, so assigning without this still
             * targets the field TotalShowCount.
             */
            public void setTotalShowCount(float totalShowCount) {
                TotalShowCount = totalShowCount;
            }

            public float getTotalProductPrice() {
                return TotalProductPrice;
            }

            public void setTotalProductPrice(float totalProductPrice) {
                TotalProductPrice = totalProductPrice;
            }

            public String getSupplier() {
                return Supplier;
            }

            public void setSupplier(String supplier) {
                Supplier = supplier;
            }

            public String getFirstlandingTime() {
                return FirstlandingTime;
            }

            public void setFirstlandingTime(String firstlandingTime) {
                FirstlandingTime = firstlandingTime;
            }

            public String getActivationTime() {
                return ActivationTime;
            }

            public void setActivationTime(String activationTime) {
                ActivationTime = activationTime;
            }



            public void setIsShare(int isShare) {
                IsShare = isShare;
            }


            public int getIsShare() {
                return IsShare;
            }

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

            public String getUserLevelName() {
                return UserLevelName;
            }

            public void setUserLevelName(String UserLevelName) {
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

            public String getProvinceName() {
                return ProvinceName;
            }

            public void setProvinceName(String ProvinceName) {
                this.ProvinceName = ProvinceName;
            }

            public int getCity() {
                return City;
            }

            public void setCity(int City) {
                this.City = City;
            }

            public String getCityName() {
                return CityName;
            }

            public void setCityName(String CityName) {
                this.CityName = CityName;
            }

            public int getBorough() {
                return Borough;
            }

            public void setBorough(int Borough) {
                this.Borough = Borough;
            }

            public String getBoroughName() {
                return BoroughName;
            }

            public void setBoroughName(String BoroughName) {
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

            public Object getRemindDayStatus() {
                return RemindDayStatus;
            }

            public void setRemindDayStatus(Object RemindDayStatus) {
                this.RemindDayStatus = RemindDayStatus;
            }

            /**
             * WarehouseName and WarehouseId are declared after the other accessors but are
             * ordinary InfoBean fields like the rest, defaulting to null and 0.
             */
            private String WarehouseName;
            private int WarehouseId;

            public String getWarehouseName() {
                return WarehouseName;
            }

            public void setWarehouseName(String warehouseName) {
                WarehouseName = warehouseName;
            }

            public int getWarehouseId() {
                return WarehouseId;
            }

            public void setWarehouseId(int warehouseId) {
                WarehouseId = warehouseId;
            }
        }
    }
}
