/*
 * Holds a result envelope for a shop member list: the IsError and IsWarn flags, a Message, and a
 * Data payload. The payload, DataBean, carries a total count, an untyped data slot and a rows list
 * of RowsBean records, one per member. No accessor validates or computes anything; each one reads
 * or writes a single field. A caller therefore checks the flags before walking
 * getData().getRows(), and must handle a null Data or rows, because reference fields stay null
 * until their setter runs.
 */
package net.miriria.wholesalermanager.bean.result;

import java.util.List;

public class GetShopMemberListDataBean {

    /**
     * Primitive flags default to false, so an envelope whose setIsError was never called reads as
     * not an error.
     */
    private boolean IsError;
    private boolean IsWarn;
    private String Message;
    /**
     * Null until setData runs, so calling getData().getRows() on an envelope without a payload
     * throws NullPointerException.
     */
    private DataBean Data;

    /**
     * The boolean getter adds the JavaBean "is" prefix to the field name IsError, which gives the
     * doubled isIsError; the same pattern produces isIsWarn.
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
     * Declared static so it can be created without an outer instance; the outer class reaches it
     * only through the Data field.
     */
    public static class DataBean {

        /**
         * total is stored on its own and is never derived from rows.size(). Nothing here keeps the
         * two equal, so a rows list can be shorter than total, for example 20 rows against a total
         * of 135.
         */
        private int total;
        /**
         * Typed Object, so any value can be stored here; a caller has to check the runtime type
         * and cast before use.
         */
        private Object data;
        /**
         * setRows stores the reference it is given without copying, and getRows returns that same
         * list. Changes made through either reference therefore show up in both.
         */
        private List<RowsBean> rows;

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public Object getData() {
            return data;
        }

        public void setData(Object data) {
            this.data = data;
        }

        public List<RowsBean> getRows() {
            return rows;
        }

        public void setRows(List<RowsBean> rows) {
            this.rows = rows;
        }

        /**
         * One member record. The int fields default to 0 and the reference fields to null, so an
         * Id that was never set reads as 0 rather than signalling that it is absent.
         */
        public static class RowsBean {

            private int Id;
            private int UserType;
            private String UserName;
            /**
             * PassWord and Salt are typed Object here, while GetSupplierListBean.DataBean types
             * them as String, so values read from this class need a cast.
             */
            private Object PassWord;
            private Object Salt;
            private String NickName;
            private String HeadPhoto;
            private String Mobile;
            /**
             * IsMobileBinDing, IsEmailBinDing and IsIdentity are ints rather than booleans. Any
             * int can be stored, and this class gives no meaning to any particular value.
             */
            private int IsMobileBinDing;
            private String Email;
            private int IsEmailBinDing;
            private int IsIdentity;
            /**
             * RegisterDate, RegisterIP, LastLoginDate and LastLoginIP are kept as plain Strings;
             * the setters do no parsing or format check.
             */
            private String RegisterDate;
            private String RegisterIP;
            private String LastLoginDate;
            private String LastLoginIP;
            private int LastPassWordErrCount;
            private int LoginTimes;
            private int LoginDeviceType;
            private String LoginDeviceToken;
            private String WechatOpenid;
            /**
             * The underscore stays in the accessor names, as in getSourceCompany_Id and
             * getShop_Id, so the underscore is part of each property name.
             */
            private int SourceCompany_Id;
            private int InviterMember_Id;
            /**
             * State and DBState are separate ints with no link between them in this class; both
             * default to 0.
             */
            private int State;
            private int DBState;
            private int MemberLevel_Id;
            private Object Sex;
            private int AppType;
            private int Shop_Id;
            private Object ImgUrl;
            private Object MemberLevel_Name;
            private Object ImgCode;
            private Object CodeKey;
            /**
             * Year, Month and Day are independent ints with no tie to RegisterDate or
             * LastLoginDate here. Nothing checks their ranges, so a Month of 13 is stored as
             * given.
             */
            private int Year;
            private int Month;
            private int Day;
            /**
             * These lowercase fields, together with mobilesms, break the capitalized naming used
             * by the rest of the class. Their accessors are getGeetest_challenge and getMobilesms,
             * so match that spelling when looking them up by name.
             */
            private Object geetest_challenge;
            private Object geetest_validate;
            private Object geetest_seccode;
            private Object mobilesms;

            public int getId() {
                return Id;
            }

            public void setId(int Id) {
                this.Id = Id;
            }

            /**
             * The mobilesms accessors sit just after those for Id rather than in field order;
             * method order has no effect on behaviour.
             */
            public Object getMobilesms() {
                return mobilesms;
            }

            public void setMobilesms(Object mobilesms) {
                this.mobilesms = mobilesms;
            }

            public int getUserType() {
                return UserType;
            }

            public void setUserType(int UserType) {
                this.UserType = UserType;
            }

            public String getUserName() {
                return UserName;
            }

            public void setUserName(String UserName) {
                this.UserName = UserName;
            }

            public Object getPassWord() {
                return PassWord;
            }

            public void setPassWord(Object PassWord) {
                this.PassWord = PassWord;
            }

            public Object getSalt() {
                return Salt;
            }

            public void setSalt(Object Salt) {
                this.Salt = Salt;
            }

            public String getNickName() {
                return NickName;
            }

            public void setNickName(String NickName) {
                this.NickName = NickName;
            }

            public String getHeadPhoto() {
                return HeadPhoto;
            }

            public void setHeadPhoto(String HeadPhoto) {
                this.HeadPhoto = HeadPhoto;
            }

            public String getMobile() {
                return Mobile;
            }

            public void setMobile(String Mobile) {
                this.Mobile = Mobile;
            }

            public int getIsMobileBinDing() {
                return IsMobileBinDing;
            }

            public void setIsMobileBinDing(int IsMobileBinDing) {
                this.IsMobileBinDing = IsMobileBinDing;
            }

            public String getEmail() {
                return Email;
            }

            public void setEmail(String Email) {
                this.Email = Email;
            }

            public int getIsEmailBinDing() {
                return IsEmailBinDing;
            }

            public void setIsEmailBinDing(int IsEmailBinDing) {
                this.IsEmailBinDing = IsEmailBinDing;
            }

            public int getIsIdentity() {
                return IsIdentity;
            }

            public void setIsIdentity(int IsIdentity) {
                this.IsIdentity = IsIdentity;
            }

            public String getRegisterDate() {
                return RegisterDate;
            }

            public void setRegisterDate(String RegisterDate) {
                this.RegisterDate = RegisterDate;
            }

            public String getRegisterIP() {
                return RegisterIP;
            }

            public void setRegisterIP(String RegisterIP) {
                this.RegisterIP = RegisterIP;
            }

            public String getLastLoginDate() {
                return LastLoginDate;
            }

            public void setLastLoginDate(String LastLoginDate) {
                this.LastLoginDate = LastLoginDate;
            }

            public String getLastLoginIP() {
                return LastLoginIP;
            }

            public void setLastLoginIP(String LastLoginIP) {
                this.LastLoginIP = LastLoginIP;
            }

            public int getLastPassWordErrCount() {
                return LastPassWordErrCount;
            }

            public void setLastPassWordErrCount(int LastPassWordErrCount) {
                this.LastPassWordErrCount = LastPassWordErrCount;
            }

            public int getLoginTimes() {
                return LoginTimes;
            }

            public void setLoginTimes(int LoginTimes) {
                this.LoginTimes = LoginTimes;
            }

            public int getLoginDeviceType() {
                return LoginDeviceType;
            }

            public void setLoginDeviceType(int LoginDeviceType) {
                this.LoginDeviceType = LoginDeviceType;
            }

            public String getLoginDeviceToken() {
                return LoginDeviceToken;
            }

            public void setLoginDeviceToken(String LoginDeviceToken) {
                this.LoginDeviceToken = LoginDeviceToken;
            }

            public String getWechatOpenid() {
                return WechatOpenid;
            }

            public void setWechatOpenid(String WechatOpenid) {
                this.WechatOpenid = WechatOpenid;
            }

            public int getSourceCompany_Id() {
                return SourceCompany_Id;
            }

            public void setSourceCompany_Id(int SourceCompany_Id) {
                this.SourceCompany_Id = SourceCompany_Id;
            }

            public int getInviterMember_Id() {
                return InviterMember_Id;
            }

            public void setInviterMember_Id(int InviterMember_Id) {
                this.InviterMember_Id = InviterMember_Id;
            }

            public int getState() {
                return State;
            }

            public void setState(int State) {
                this.State = State;
            }

            public int getDBState() {
                return DBState;
            }

            public void setDBState(int DBState) {
                this.DBState = DBState;
            }

            public int getMemberLevel_Id() {
                return MemberLevel_Id;
            }

            public void setMemberLevel_Id(int MemberLevel_Id) {
                this.MemberLevel_Id = MemberLevel_Id;
            }

            public Object getSex() {
                return Sex;
            }

            public void setSex(Object Sex) {
                this.Sex = Sex;
            }

            public int getAppType() {
                return AppType;
            }

            public void setAppType(int AppType) {
                this.AppType = AppType;
            }

            public int getShop_Id() {
                return Shop_Id;
            }

            public void setShop_Id(int Shop_Id) {
                this.Shop_Id = Shop_Id;
            }

            public Object getImgUrl() {
                return ImgUrl;
            }

            public void setImgUrl(Object ImgUrl) {
                this.ImgUrl = ImgUrl;
            }

            public Object getMemberLevel_Name() {
                return MemberLevel_Name;
            }

            public void setMemberLevel_Name(Object MemberLevel_Name) {
                this.MemberLevel_Name = MemberLevel_Name;
            }

            public Object getImgCode() {
                return ImgCode;
            }

            public void setImgCode(Object ImgCode) {
                this.ImgCode = ImgCode;
            }

            public Object getCodeKey() {
                return CodeKey;
            }

            public void setCodeKey(Object CodeKey) {
                this.CodeKey = CodeKey;
            }

            public int getYear() {
                return Year;
            }

            public void setYear(int Year) {
                this.Year = Year;
            }

            public int getMonth() {
                return Month;
            }

            public void setMonth(int Month) {
                this.Month = Month;
            }

            public int getDay() {
                return Day;
            }

            public void setDay(int Day) {
                this.Day = Day;
            }

            public Object getGeetest_challenge() {
                return geetest_challenge;
            }

            public void setGeetest_challenge(Object geetest_challenge) {
                this.geetest_challenge = geetest_challenge;
            }

            public Object getGeetest_validate() {
                return geetest_validate;
            }

            public void setGeetest_validate(Object geetest_validate) {
                this.geetest_validate = geetest_validate;
            }

            public Object getGeetest_seccode() {
                return geetest_seccode;
            }

            public void setGeetest_seccode(Object geetest_seccode) {
                this.geetest_seccode = geetest_seccode;
            }
        }
    }
}
