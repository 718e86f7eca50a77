/*
 * Holds one page of a member list result as plain data. An outer envelope carries an error flag, a
 * warning flag, a message and a DataBean payload, and the payload carries an overall total, an
 * untyped data slot and a list of RowsBean records. Every class here only stores and returns
 * values through get/set pairs, with no checks, conversion or derived fields. All three classes
 * implement Serializable, so an envelope with its payload and rows can go through Java object
 * serialization together, as long as whatever sits in the untyped slot can too.
 */
package net.miriria.wholesalermanager.bean.result;

import java.io.Serializable;
import java.util.List;

/**
 * No constructor is declared, so the implicit no-argument one applies. A fresh instance reads
 * false for both flags and null for Message and Data until the setters run.
 */
public class GetFXMemberListByPageBean implements Serializable
{
    /**
     * The boolean getters are named isIsError and isIsWarn because the field names already start
     * with Is. The two flags are independent, so a result can be flagged as an error and a warning
     * at once.
     */
    private boolean IsError;
    private boolean IsWarn;
    private String Message;
    /**
     * This stays null until setData is called, and nothing here fills in an empty payload, so code
     * reading getData().getRows() has to check both levels for null.
     */
    private DataBean Data;

    public boolean isIsError()
    {
        return IsError;
    }

    public void setIsError(boolean IsError)
    {
        this.IsError = IsError;
    }

    public boolean isIsWarn()
    {
        return IsWarn;
    }

    public void setIsWarn(boolean IsWarn)
    {
        this.IsWarn = IsWarn;
    }

    public String getMessage()
    {
        return Message;
    }

    public void setMessage(String Message)
    {
        this.Message = Message;
    }

    public DataBean getData()
    {
        return Data;
    }

    public void setData(DataBean Data)
    {
        this.Data = Data;
    }

    /**
     * It is declared static, so a DataBean can be created and filled without an enclosing
     * envelope. It must stay Serializable because the envelope's Data field is written with it,
     * and a non-serializable value there makes writing the envelope throw
     * NotSerializableException.
     */
    public static class DataBean implements Serializable
    {
        /**
         * The total is stored apart from rows and never checked against it, so total and
         * rows.size() can differ; for example, a total of 57 alongside a list of 10 rows is
         * accepted as is.
         */
        private int total;
        /**
         * Because it is typed as Object, any value can be stored here. Serializing the envelope
         * only succeeds if the value held here is null or itself serializable.
         */
        private Object data;
        /**
         * setRows keeps the very list passed in, and getRows hands back that same reference, so
         * changes made through either side show up in the bean. The list is null until set and may
         * also be empty.
         */
        private List<RowsBean> rows;

        public int getTotal()
        {
            return total;
        }

        public void setTotal(int total)
        {
            this.total = total;
        }

        public Object getData()
        {
            return data;
        }

        public void setData(Object data)
        {
            this.data = data;
        }

        public List<RowsBean> getRows()
        {
            return rows;
        }

        public void setRows(List<RowsBean> rows)
        {
            this.rows = rows;
        }

        /**
         * One member entry in the page. It is Serializable because each element of the rows list
         * is written along with its DataBean.
         */
        public static class RowsBean implements Serializable
        {
            private int Id;
            private int Company_Id;
            /**
             * Money amounts here use float, which cannot hold most decimal fractions exactly; for
             * example, 0.1 is stored as a nearby binary value, so sums over many rows can drift by
             * small amounts.
             */
            private float AvailableMoney;
            private float CashWithdrawalCommission;
            private float FrozenCommission;
            private int Member_Id;
            /**
             * The upper-level member ids are plain ints, so an unset link reads as 0 rather than
             * null and cannot be told apart from an explicit id of 0.
             */
            private int UpperLevelOne_MemberId;
            private int UpperLevelTwo_MemberId;
            private int Status;
            /**
             * Both date-times are kept as raw strings. Nothing here parses or validates them, so
             * their format is whatever the setter received.
             */
            private String ApplyDateTime;
            private String AuditDateTime;
            /**
             * IsEnable and IsFx are ints rather than booleans, so their getters are getIsEnable
             * and getIsFx, and any int value is accepted, not only 0 or 1.
             */
            private int IsEnable;
            private int IsFx;
            private String NickName;
            private String Mobile;
            private String HeadPhoto;
            private String ShowHeadPhoto;
            private String UserName;
            private int LevelOneCount;
            private int LevelTwoCount;
            private String InviterMemberName;
            private float CashWithdrawalFee;
            private String CashWithdrawalType;
            /**
             * The minimum and maximum withdrawal amounts are stored independently, with no check
             * that the minimum stays at or below the maximum.
             */
            private float CashWithdrawalMinMoney;
            private float CashWithdrawalMaxMoney;
            private float FXOrderMoney;
            private String Agreement;

            public int getId()
            {
                return Id;
            }

            public void setId(int Id)
            {
                this.Id = Id;
            }

            public int getCompany_Id()
            {
                return Company_Id;
            }

            public void setCompany_Id(int Company_Id)
            {
                this.Company_Id = Company_Id;
            }

            public float getAvailableMoney()
            {
                return AvailableMoney;
            }

            public void setAvailableMoney(float AvailableMoney)
            {
                this.AvailableMoney = AvailableMoney;
            }

            public float getCashWithdrawalCommission()
            {
                return CashWithdrawalCommission;
            }

            public void setCashWithdrawalCommission(float CashWithdrawalCommission)
            {
                this.CashWithdrawalCommission = CashWithdrawalCommission;
            }

            public float getFrozenCommission()
            {
                return FrozenCommission;
            }

            public void setFrozenCommission(float FrozenCommission)
            {
                this.FrozenCommission = FrozenCommission;
            }

            public int getMember_Id()
            {
                return Member_Id;
            }

            public void setMember_Id(int Member_Id)
            {
                this.Member_Id = Member_Id;
            }

            public int getUpperLevelOne_MemberId()
            {
                return UpperLevelOne_MemberId;
            }

            public void setUpperLevelOne_MemberId(int UpperLevelOne_MemberId)
            {
                this.UpperLevelOne_MemberId = UpperLevelOne_MemberId;
            }

            public int getUpperLevelTwo_MemberId()
            {
                return UpperLevelTwo_MemberId;
            }

            public void setUpperLevelTwo_MemberId(int UpperLevelTwo_MemberId)
            {
                this.UpperLevelTwo_MemberId = UpperLevelTwo_MemberId;
            }

            public int getStatus()
            {
                return Status;
            }

            public void setStatus(int Status)
            {
                this.Status = Status;
            }

            public String getApplyDateTime()
            {
                return ApplyDateTime;
            }

            public void setApplyDateTime(String ApplyDateTime)
            {
                this.ApplyDateTime = ApplyDateTime;
            }

            public String getAuditDateTime()
            {
                return AuditDateTime;
            }

            public void setAuditDateTime(String AuditDateTime)
            {
                this.AuditDateTime = AuditDateTime;
            }

            public int getIsEnable()
            {
                return IsEnable;
            }

            public void setIsEnable(int IsEnable)
            {
                this.IsEnable = IsEnable;
            }

            public int getIsFx()
            {
                return IsFx;
            }

            public void setIsFx(int IsFx)
            {
                this.IsFx = IsFx;
            }

            public String getNickName()
            {
                return NickName;
            }

            public void setNickName(String NickName)
            {
                this.NickName = NickName;
            }

            public String getMobile()
            {
                return Mobile;
            }

            public void setMobile(String Mobile)
            {
                this.Mobile = Mobile;
            }

            public String getHeadPhoto()
            {
                return HeadPhoto;
            }

            public void setHeadPhoto(String HeadPhoto)
            {
                this.HeadPhoto = HeadPhoto;
            }

            public String getShowHeadPhoto()
            {
                return ShowHeadPhoto;
            }

            public void setShowHeadPhoto(String ShowHeadPhoto)
            {
                this.ShowHeadPhoto = ShowHeadPhoto;
            }

            public String getUserName()
            {
                return UserName;
            }

            public void setUserName(String UserName)
            {
                this.UserName = UserName;
            }

            public int getLevelOneCount()
            {
                return LevelOneCount;
            }

            public void setLevelOneCount(int LevelOneCount)
            {
                this.LevelOneCount = LevelOneCount;
            }

            public int getLevelTwoCount()
            {
                return LevelTwoCount;
            }

            public void setLevelTwoCount(int LevelTwoCount)
            {
                this.LevelTwoCount = LevelTwoCount;
            }

            public String getInviterMemberName()
            {
                return InviterMemberName;
            }

            public void setInviterMemberName(String InviterMemberName)
            {
                this.InviterMemberName = InviterMemberName;
            }

            public float getCashWithdrawalFee()
            {
                return CashWithdrawalFee;
            }

            public void setCashWithdrawalFee(float CashWithdrawalFee)
            {
                this.CashWithdrawalFee = CashWithdrawalFee;
            }

            public String getCashWithdrawalType()
            {
                return CashWithdrawalType;
            }

            public void setCashWithdrawalType(String CashWithdrawalType)
            {
                this.CashWithdrawalType = CashWithdrawalType;
            }

            public float getCashWithdrawalMinMoney()
            {
                return CashWithdrawalMinMoney;
            }

            public void setCashWithdrawalMinMoney(float CashWithdrawalMinMoney)
            {
                this.CashWithdrawalMinMoney = CashWithdrawalMinMoney;
            }

            public float getCashWithdrawalMaxMoney()
            {
                return CashWithdrawalMaxMoney;
            }

            public void setCashWithdrawalMaxMoney(float CashWithdrawalMaxMoney)
            {
                this.CashWithdrawalMaxMoney = CashWithdrawalMaxMoney;
            }

            public float getFXOrderMoney()
            {
                return FXOrderMoney;
            }

            public void setFXOrderMoney(float FXOrderMoney)
            {
                this.FXOrderMoney = FXOrderMoney;
            }

            public String getAgreement()
            {
                return Agreement;
            }

            /**
             * The parameter differs from the field only by case, so the plain assignment reaches
             * the field without needing this.
             */
            public void setAgreement(String agreement)
            {
                Agreement = agreement;
            }
        }
    }
}
