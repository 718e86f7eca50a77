/*
 * Holds one paged result as plain mutable state: an outer object with error and warning flags, a
 * message and a nested data object, which in turn holds a total and a list of row objects. Callers
 * fill it through the setters and read it through the getters; no method checks, converts or
 * copies anything. Every field starts at the Java default (false, 0, 0.0f or null) until its
 * setter runs, so a reader must check the object references and the list for null before walking
 * down to rows.
 */
package net.miriria.wholesalermanager.bean.result;

import java.util.List;

/**
 * The outer object carries status alongside the payload, so code reading rows should look at the
 * flags and message first. Nothing here stops Data from being set while IsError is also true.
 */
public class GetMyLowerLevelByPageBean {

    /**
     * The field names start with a capital letter, so the boolean getters come out as isIsError
     * and isIsWarn. Renaming a field or accessor changes the property names that any name-based
     * mapping of this class sees.
     */
    private boolean IsError;
    private boolean IsWarn;
    private String Message;
    /**
     * Null until setData is called, so getData().getRows() throws a NullPointerException on an
     * object whose Data was never set.
     */
    private DataBean Data;

    /**
     * Returns false for a freshly built object, so an unset flag reads the same as an explicit "no
     * error".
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
     * Groups the page count with the page contents. It is static, so it can be created without an
     * outer instance.
     */
    public static class DataBean {

        /**
         * Stored separately from rows and never compared with rows.size(). For example, total
         * could be 57 while rows holds 10 entries, so paging code must read this value rather than
         * count the list.
         */
        private int total;
        private List<RowsBean> rows;

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        /**
         * Returns the stored reference itself, so changes made to the returned list are seen by
         * later callers. It returns null if setRows was never called.
         */
        public List<RowsBean> getRows() {
            return rows;
        }

        /**
         * Keeps the caller's list reference as it is: the list is neither copied nor checked for
         * null, and later changes the caller makes to that list show through here.
         */
        public void setRows(List<RowsBean> rows) {
            this.rows = rows;
        }

        /**
         * Each row is a flat record of numbers and strings with no links to other rows. Member
         * relations appear only as the integer ids below.
         */
        public static class RowsBean {

            /**
             * Like every int field in the row, this reads 0 when never set, so 0 cannot be told
             * apart from "not supplied".
             */
            private int Id;
            private int Company_Id;
            /**
             * AvailableMoney and CashWithdrawalCommission are float, while FrozenCommission and
             * the other money-like fields are int. The int ones can hold only whole numbers, so a
             * value such as 12.5 cannot be stored in them without being cut down first.
             */
            private float AvailableMoney;
            private float CashWithdrawalCommission;
            private int FrozenCommission;
            private int Member_Id;
            /**
             * The two upper-level ids are plain ints with no reference to another RowsBean.
             * Finding those members means matching these values against Member_Id in other rows or
             * elsewhere.
             */
            private int UpperLevelOne_MemberId;
            private int UpperLevelTwo_MemberId;
            private int Status;
            /**
             * ApplyDateTime and AuditDateTime are kept as raw strings. No parsing or format check
             * happens here, so any ordering or comparison needs the caller to parse them.
             */
            private String ApplyDateTime;
            private String AuditDateTime;
            /**
             * IsEnable and IsFx are ints, not booleans, so callers decide which numbers they treat
             * as set. The getter returns the number exactly as it was stored.
             */
            private int IsEnable;
            private int IsFx;
            private String NickName;
            private String Mobile;
            private String HeadPhoto;
            /**
             * HeadPhoto and ShowHeadPhoto are two independent string fields. Setting one never
             * fills in or changes the other.
             */
            private String ShowHeadPhoto;
            private String UserName;
            /**
             * LevelOneCount and LevelTwoCount are stored counts and are not worked out from any
             * list held in this class.
             */
            private int LevelOneCount;
            private int LevelTwoCount;
            private String InviterMemberName;
            private int CashWithdrawalFee;
            private String CashWithdrawalType;
            /**
             * The minimum and maximum are stored side by side with no check that min <= max. Code
             * that applies them should not assume the pair is ordered.
             */
            private int CashWithdrawalMinMoney;
            private int CashWithdrawalMaxMoney;
            private int FXOrderMoney;
            private String Agreement;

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

            public float getAvailableMoney() {
                return AvailableMoney;
            }

            public void setAvailableMoney(float AvailableMoney) {
                this.AvailableMoney = AvailableMoney;
            }

            public float getCashWithdrawalCommission() {
                return CashWithdrawalCommission;
            }

            public void setCashWithdrawalCommission(float CashWithdrawalCommission) {
                this.CashWithdrawalCommission = CashWithdrawalCommission;
            }

            public int getFrozenCommission() {
                return FrozenCommission;
            }

            public void setFrozenCommission(int FrozenCommission) {
                this.FrozenCommission = FrozenCommission;
            }

            public int getMember_Id() {
                return Member_Id;
            }

            public void setMember_Id(int Member_Id) {
                this.Member_Id = Member_Id;
            }

            public int getUpperLevelOne_MemberId() {
                return UpperLevelOne_MemberId;
            }

            public void setUpperLevelOne_MemberId(int UpperLevelOne_MemberId) {
                this.UpperLevelOne_MemberId = UpperLevelOne_MemberId;
            }

            public int getUpperLevelTwo_MemberId() {
                return UpperLevelTwo_MemberId;
            }

            public void setUpperLevelTwo_MemberId(int UpperLevelTwo_MemberId) {
                this.UpperLevelTwo_MemberId = UpperLevelTwo_MemberId;
            }

            public int getStatus() {
                return Status;
            }

            public void setStatus(int Status) {
                this.Status = Status;
            }

            public String getApplyDateTime() {
                return ApplyDateTime;
            }

            public void setApplyDateTime(String ApplyDateTime) {
                this.ApplyDateTime = ApplyDateTime;
            }

            public String getAuditDateTime() {
                return AuditDateTime;
            }

            public void setAuditDateTime(String AuditDateTime) {
                this.AuditDateTime = AuditDateTime;
            }

            public int getIsEnable() {
                return IsEnable;
            }

            public void setIsEnable(int IsEnable) {
                this.IsEnable = IsEnable;
            }

            public int getIsFx() {
                return IsFx;
            }

            public void setIsFx(int IsFx) {
                this.IsFx = IsFx;
            }

            public String getNickName() {
                return NickName;
            }

            public void setNickName(String NickName) {
                this.NickName = NickName;
            }

            public String getMobile() {
                return Mobile;
            }

            public void setMobile(String Mobile) {
                this.Mobile = Mobile;
            }

            public String getHeadPhoto() {
                return HeadPhoto;
            }

            public void setHeadPhoto(String HeadPhoto) {
                this.HeadPhoto = HeadPhoto;
            }

            public String getShowHeadPhoto() {
                return ShowHeadPhoto;
            }

            public void setShowHeadPhoto(String ShowHeadPhoto) {
                this.ShowHeadPhoto = ShowHeadPhoto;
            }

            public String getUserName() {
                return UserName;
            }

            public void setUserName(String UserName) {
                this.UserName = UserName;
            }

            public int getLevelOneCount() {
                return LevelOneCount;
            }

            public void setLevelOneCount(int LevelOneCount) {
                this.LevelOneCount = LevelOneCount;
            }

            public int getLevelTwoCount() {
                return LevelTwoCount;
            }

            public void setLevelTwoCount(int LevelTwoCount) {
                this.LevelTwoCount = LevelTwoCount;
            }

            public String getInviterMemberName() {
                return InviterMemberName;
            }

            public void setInviterMemberName(String InviterMemberName) {
                this.InviterMemberName = InviterMemberName;
            }

            public int getCashWithdrawalFee() {
                return CashWithdrawalFee;
            }

            public void setCashWithdrawalFee(int CashWithdrawalFee) {
                this.CashWithdrawalFee = CashWithdrawalFee;
            }

            public String getCashWithdrawalType() {
                return CashWithdrawalType;
            }

            public void setCashWithdrawalType(String CashWithdrawalType) {
                this.CashWithdrawalType = CashWithdrawalType;
            }

            public int getCashWithdrawalMinMoney() {
                return CashWithdrawalMinMoney;
            }

            public void setCashWithdrawalMinMoney(int CashWithdrawalMinMoney) {
                this.CashWithdrawalMinMoney = CashWithdrawalMinMoney;
            }

            public int getCashWithdrawalMaxMoney() {
                return CashWithdrawalMaxMoney;
            }

            public void setCashWithdrawalMaxMoney(int CashWithdrawalMaxMoney) {
                this.CashWithdrawalMaxMoney = CashWithdrawalMaxMoney;
            }

            public int getFXOrderMoney() {
                return FXOrderMoney;
            }

            public void setFXOrderMoney(int FXOrderMoney) {
                this.FXOrderMoney = FXOrderMoney;
            }

            /**
             * Returns the stored string as is, or null if setAgreement was never called.
             */
            public String getAgreement() {
                return Agreement;
            }

            public void setAgreement(String Agreement) {
                this.Agreement = Agreement;
            }
        }
    }
}
