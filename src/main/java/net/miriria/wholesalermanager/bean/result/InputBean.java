/*
 * Four strings describing an account: category, name, account number and bank name. All start null
 * and nothing here checks them, so any value a caller sets, empty or malformed, is carried as is;
 * any check has to happen before the setters are called.
 */
package net.miriria.wholesalermanager.bean.result;

/**
 * A new receiving account, sent as the JSON body.
 */
public class InputBean {

    private String AccountCategory;
    private String AccountName;
    private String BankAccount;
    private String BankName;

    public String getAccountCategory() {
        return AccountCategory;
    }

    public void setAccountCategory(String AccountCategory) {
        this.AccountCategory = AccountCategory;
    }

    public String getAccountName() {
        return AccountName;
    }

    public void setAccountName(String AccountName) {
        this.AccountName = AccountName;
    }

    public String getBankAccount() {
        return BankAccount;
    }

    public void setBankAccount(String BankAccount) {
        this.BankAccount = BankAccount;
    }

    public String getBankName() {
        return BankName;
    }

    public void setBankName(String BankName) {
        this.BankName = BankName;
    }
}
