/*
 * Holds a response envelope with error and warning flags, a message and a DataBean payload. The
 * payload nests a MemberBean account record, a MemberInfoBean profile record and a String Sex. All
 * members are private fields behind plain getters and setters, with no validation or derived
 * values. Every reference field, including Data, Member and MemberInfo, stays null until set, so
 * reading a nested value such as getData().getMember().getId() needs a null check at each step.
 * Unlike the order beans in GetTHOrderBean, none of these classes implements Serializable, so Java
 * object serialization of any of them fails with NotSerializableException.
 */
package net.miriria.wholesalermanager.bean.result;

public class GetXiaoFeiBean {

    /**
     * IsError and IsWarn are independent booleans that both default to false. Nothing here stops
     * both from being true at once, so callers decide which one takes precedence.
     */
    private boolean IsError;
    private boolean IsWarn;
    /**
     * Message is stored as given and may be null when no text was set.
     */
    private String Message;
    /**
     * Data stays null until setData is called. Callers must check it before reaching Member,
     * MemberInfo or Sex.
     */
    private DataBean Data;

    /**
     * The getter is named isIsError because it adds the boolean "is" prefix to the field name
     * IsError. JavaBeans introspection derives a property name of isError from it, and isIsWarn
     * gets the same treatment.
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

    public static class DataBean {

        private MemberBean Member;
        private MemberInfoBean MemberInfo;
        /**
         * Sex appears three times in this file with three types: String here, Object in MemberBean
         * and int in MemberInfoBean. They are independent fields, and no code keeps them
         * consistent.
         */
        private String Sex;

        public MemberBean getMember() {
            return Member;
        }

        public void setMember(MemberBean Member) {
            this.Member = Member;
        }

        public MemberInfoBean getMemberInfo() {
            return MemberInfo;
        }

        public void setMemberInfo(MemberInfoBean MemberInfo) {
            this.MemberInfo = MemberInfo;
        }

        public String getSex() {
            return Sex;
        }

        public void setSex(String Sex) {
            this.Sex = Sex;
        }

        /**
         * Models the account record. Its fields are filled and read one by one, with no checks
         * across fields.
         */
        public static class MemberBean {

            private int Id;
            /**
             * mobilesms and the other Object-typed fields hold whatever runtime type the filler
             * stores. Callers must test with instanceof before casting, or a mismatched cast
             * throws ClassCastException.
             */
            private Object mobilesms;
            private int UserType;
            private String UserName;
            private String PassWord;
            private String Salt;
            private String NickName;
            private String HeadPhoto;
            private String Mobile;
            /**
             * IsMobileBinDing, IsEmailBinDing and IsIdentity are ints, not booleans. They read 0
             * when unset, so tests on them compare numbers.
             */
            private int IsMobileBinDing;
            private String Email;
            private int IsEmailBinDing;
            private int IsIdentity;
            /**
             * RegisterDate and LastLoginDate are raw Strings that are never parsed here. Ordering
             * or comparing them as dates needs parsing elsewhere.
             */
            private String RegisterDate;
            private String RegisterIP;
            private String LastLoginDate;
            private String LastLoginIP;
            /**
             * LastPassWordErrCount and LoginTimes are plain stored counters. Nothing in this class
             * increments or resets them.
             */
            private int LastPassWordErrCount;
            private int LoginTimes;
            private int LoginDeviceType;
            private String LoginDeviceToken;
            private String WechatOpenid;
            /**
             * SourceCompany_Id and InviterMember_Id read 0 when unset. An id that was never set
             * therefore looks the same as an explicit 0.
             */
            private int SourceCompany_Id;
            private int InviterMember_Id;
            private int State;
            private int DBState;
            private Object Sex;
            private int MemberLevel_Id;
            private int AppType;
            private Object MemberLevel_Name;
            /**
             * geetest_challenge, geetest_validate and geetest_seccode are three separate Object
             * fields. Each one is set and read on its own.
             */
            private Object geetest_challenge;
            private Object geetest_validate;
            private Object geetest_seccode;
            private int Shop_Id;
            private Object ImgUrl;
            private Object ImgCode;
            private Object CodeKey;
            /**
             * Year, Month and Day are separate ints with no range check, so a Month of 13 is
             * stored unchanged. They are not linked to MemberInfoBean.Birthday.
             */
            private int Year;
            private int Month;
            private int Day;

            public int getId() {
                return Id;
            }

            public void setId(int Id) {
                this.Id = Id;
            }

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

            public Object getSex() {
                return Sex;
            }

            public void setSex(Object Sex) {
                this.Sex = Sex;
            }

            public int getMemberLevel_Id() {
                return MemberLevel_Id;
            }

            public void setMemberLevel_Id(int MemberLevel_Id) {
                this.MemberLevel_Id = MemberLevel_Id;
            }

            public int getAppType() {
                return AppType;
            }

            public void setAppType(int AppType) {
                this.AppType = AppType;
            }

            public Object getMemberLevel_Name() {
                return MemberLevel_Name;
            }

            public void setMemberLevel_Name(Object MemberLevel_Name) {
                this.MemberLevel_Name = MemberLevel_Name;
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
        }

        /**
         * Models the profile record. Its Member_Id is never compared with MemberBean.Id, so a
         * mismatched pair can be held inside one DataBean.
         */
        public static class MemberInfoBean {

            private int Id;
            private int Member_Id;
            /**
             * Sex is an int here. It reads 0 when unset, unlike the String and Object Sex fields
             * elsewhere in this file.
             */
            private int Sex;
            /**
             * Birthday is a raw String, stored apart from the Year, Month and Day ints in
             * MemberBean.
             */
            private String Birthday;
            private String Nation;
            /**
             * Province, City and District are int codes kept apart from the free-text Address.
             * Nothing checks that they agree with it.
             */
            private int Province;
            private int City;
            private int District;
            private String Address;
            private String TrueName;
            private String QQ;
            private String Remark;
            /**
             * DBState is an int code that reads 0 until set, as in MemberBean.
             */
            private int DBState;

            public int getId() {
                return Id;
            }

            public void setId(int Id) {
                this.Id = Id;
            }

            public int getMember_Id() {
                return Member_Id;
            }

            public void setMember_Id(int Member_Id) {
                this.Member_Id = Member_Id;
            }

            public int getSex() {
                return Sex;
            }

            public void setSex(int Sex) {
                this.Sex = Sex;
            }

            public String getBirthday() {
                return Birthday;
            }

            public void setBirthday(String Birthday) {
                this.Birthday = Birthday;
            }

            public String getNation() {
                return Nation;
            }

            public void setNation(String Nation) {
                this.Nation = Nation;
            }

            public int getProvince() {
                return Province;
            }

            public void setProvince(int Province) {
                this.Province = Province;
            }

            public int getCity() {
                return City;
            }

            public void setCity(int City) {
                this.City = City;
            }

            public int getDistrict() {
                return District;
            }

            public void setDistrict(int District) {
                this.District = District;
            }

            public String getAddress() {
                return Address;
            }

            public void setAddress(String Address) {
                this.Address = Address;
            }

            public String getTrueName() {
                return TrueName;
            }

            public void setTrueName(String TrueName) {
                this.TrueName = TrueName;
            }

            public String getQQ() {
                return QQ;
            }

            public void setQQ(String QQ) {
                this.QQ = QQ;
            }

            public String getRemark() {
                return Remark;
            }

            public void setRemark(String Remark) {
                this.Remark = Remark;
            }

            public int getDBState() {
                return DBState;
            }

            public void setDBState(int DBState) {
                this.DBState = DBState;
            }
        }
    }
}
