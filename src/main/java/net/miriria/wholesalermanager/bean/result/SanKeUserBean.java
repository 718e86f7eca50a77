/*
 * Carries a response for a single user account: three status fields and one nested record whose
 * fields each hold one attribute of that user. The outer class and the nested DataBean are plain
 * mutable holders. Every getter returns its field as stored and every setter overwrites it, with
 * no validation, conversion or link between fields. Nothing ties Data to the flags, so Data may be
 * set or null whatever IsError says.
 */
package net.miriria.wholesalermanager.bean.result;

/**
 * Field names keep their capital first letters and underscores, and reflection reports each field
 * under that exact name, so renaming one changes what any field-based mapping sees.
 */
public class SanKeUserBean {

    /**
     * On a new instance these three fields read false, false and null, so an object that was never
     * filled in reads as having no error and no warning.
     */
    private boolean IsError;
    private boolean IsWarn;
    private String Message;

    private DataBean Data;

    /**
     * The getter is named isIsError because the boolean getter prefix is "is" and the field is
     * named IsError; the same pattern gives isIsWarn.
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

    /**
     * Returns the stored DataBean reference itself, so changes made through it are seen by this
     * object; calling getData().getId() on an instance whose Data was never set throws
     * NullPointerException.
     */
    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    /**
     * DataBean is a static nested class, so it can be created with new SanKeUserBean.DataBean()
     * without an outer instance, and it holds no reference to one.
     */
    public static class DataBean {
        private int Id;
        private String UserName;
        private String LinkCompany;
        private String UserNum;
        /**
         * UserLevel is an int and UserLevelName is an Object, and the two are set separately;
         * nothing here derives one from the other.
         */
        private int UserLevel;
        /**
         * Fields typed Object, such as this one, SMS and SSQ, accept any value including null, so
         * a reader must test the runtime type before casting.
         */
        private Object UserLevelName;
        private String LinkMen;
        private String Phone;
        private Object SMS;
        private String Tel;
        private String QQ;
        private String Email;
        /**
         * Province, City and Borough are ints that read 0 when never set, while their matching
         * name fields read null, so an unset id cannot be told apart from one explicitly set to 0.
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
         * PassWord, Salt, PayPassWord and PaySalt are stored as plain String values like the other
         * text fields, and the bean applies no processing to them on get or set.
         */
        private String PassWord;
        private int PassWordSLv;
        private String Salt;
        /**
         * Company_Id, Company_Name and the later CompanyName are three independent fields;
         * Company_Name and CompanyName differ only by the underscore, and setting one leaves the
         * other unchanged.
         */
        private int Company_Id;
        private String Company_Name;
        private String CheckPhone;
        private String PayPassWord;
        private String PaySalt;
        private int DBState;
        /**
         * CreateTime is kept as a String, so any date arithmetic needs the caller to parse it in
         * whatever format the text holds.
         */
        private String CreateTime;
        private int IsRegisterPermisson;
        private int ShopState;
        private String CompanyName;
        private String CompanyLegalPerson;
        private String CompanyAccount;
        /**
         * IsRemind, IsSalesman and AllowAgent are int flags rather than booleans, so they can hold
         * any int and read 0 when never set; no range is enforced.
         */
        private int IsRemind;
        /**
         * LastBuyDate and UserLastBuyDate are separate Object fields with no link between them.
         */
        private Object LastBuyDate;
        private int IsSalesman;
        private int SupplierId;
        private int AllowAgent;
        /**
         * RemindDay is an int and RemindDayStatus is an Object, and neither setter touches or
         * checks the other field.
         */
        private int RemindDay;
        private Object RemindDayStatus;
        private int WarehouseId;
        private Object WarehouseName;
        /**
         * Lat and Lng are Strings, so numeric use needs parsing: Double.parseDouble("31.2") gives
         * 31.2, while a null value throws NullPointerException and a non-numeric one throws
         * NumberFormatException.
         */
        private String Lat;
        private String Lng;
        /**
         * SupplierId and Supplier are set independently, so Supplier can be null while SupplierId
         * is non-zero.
         */
        private Object Supplier;
        /**
         * TouXiangUrl and TouXiangUrlFull are independent strings; the full value is not built
         * from the other, so setting one leaves the other as it was.
         */
        private String TouXiangUrl;
        private String TouXiangUrlFull;
        private Object UserLastBuyDate;

        /**
         * These two accessors come before the Id accessors, but method order has no effect on
         * behaviour.
         */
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

        public Object getLastBuyDate() {
            return LastBuyDate;
        }

        public void setLastBuyDate(Object LastBuyDate) {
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

        public int getWarehouseId() {
            return WarehouseId;
        }

        public void setWarehouseId(int WarehouseId) {
            this.WarehouseId = WarehouseId;
        }

        public Object getWarehouseName() {
            return WarehouseName;
        }

        public void setWarehouseName(Object WarehouseName) {
            this.WarehouseName = WarehouseName;
        }

        public String getLat() {
            return Lat;
        }

        public void setLat(String Lat) {
            this.Lat = Lat;
        }

        public String getLng() {
            return Lng;
        }

        public void setLng(String Lng) {
            this.Lng = Lng;
        }

        public Object getSupplier() {
            return Supplier;
        }

        public void setSupplier(Object Supplier) {
            this.Supplier = Supplier;
        }

        public Object getUserLastBuyDate() {
            return UserLastBuyDate;
        }

        public void setUserLastBuyDate(Object UserLastBuyDate) {
            this.UserLastBuyDate = UserLastBuyDate;
        }
    }
}
