/*
 * Carries the account-center reply: an error flag and message, then Data with a balance, frozen
 * funds and a UserInfo block. UserInfo nests separate company, supplier and role parts. Each level
 * is reached only through getters, and any level left unset is null. A chained read such as
 * getData().getUserInfo().getRole().getRoleName() therefore needs a null check at each step.
 */
package net.miriria.wholesalermanager.bean.result.member;

import java.io.Serializable;

/**
 * 类的用途：我的中心数据
 */
public class MyCenterBean {

    /**
     * False until set, so an unset flag reads as no error.
     */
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
         * Balance and FrozenFunds are doubles that default to 0.0, and nothing here ties them
         * together. For example, 100.0 and 30.0 are stored as given, and any derived figure
         * between them is left to the caller.
         */
        private double Balance;
        private double FrozenFunds;
        private UserInfoBean UserInfo;

        public double getBalance() {
            return Balance;
        }

        public void setBalance(double Balance) {
            this.Balance = Balance;
        }

        public double getFrozenFunds() {
            return FrozenFunds;
        }

        public void setFrozenFunds(double FrozenFunds) {
            this.FrozenFunds = FrozenFunds;
        }

        public UserInfoBean getUserInfo() {
            return UserInfo;
        }

        public void setUserInfo(UserInfoBean UserInfo) {
            this.UserInfo = UserInfo;
        }

        public static class UserInfoBean {

            /**
             * The three parts are separate objects, so setting one leaves the others null.
             */
            private CompanyBean Company;
            private UserSupplierBean UserSupplier;
            private RoleBean Role;

            public CompanyBean getCompany() {
                return Company;
            }

            public void setCompany(CompanyBean Company) {
                this.Company = Company;
            }

            public UserSupplierBean getUserSupplier() {
                return UserSupplier;
            }

            public void setUserSupplier(UserSupplierBean UserSupplier) {
                this.UserSupplier = UserSupplier;
            }

            public RoleBean getRole() {
                return Role;
            }

            public void setRole(RoleBean Role) {
                this.Role = Role;
            }

            public static class CompanyBean {

                /**
                 * Id is an int and reads 0 when the reply gives no company id.
                 */
                private int Id;
                private String Name;

                public int getId() {
                    return Id;
                }

                public void setId(int Id) {
                    this.Id = Id;
                }

                public String getName() {
                    return Name;
                }

                public void setName(String Name) {
                    this.Name = Name;
                }
            }

            public static class UserSupplierBean implements Serializable {

                /**
                 * Of these nested types, only UserSupplierBean implements Serializable, and its
                 * four String fields serialize with it. It can go through Java serialization on
                 * its own; the enclosing types cannot.
                 */
                private String UserName;
                private String RealName;
                private String Tel;
                private String Mail;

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
            }

            public static class RoleBean {

                /**
                 * The role is carried only as its name string, with no id held here.
                 */
                private String RoleName;

                public String getRoleName() {
                    return RoleName;
                }

                public void setRoleName(String RoleName) {
                    this.RoleName = RoleName;
                }
            }
        }
    }
}
