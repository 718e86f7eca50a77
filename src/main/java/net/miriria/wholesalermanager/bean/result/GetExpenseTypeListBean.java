/*
 * Holds one expense type record: an int Id and Company_Id, a code and a name as text, and the int
 * fields DBIndex, IsDefault and DBState, all stored and returned as given.
 */
package net.miriria.wholesalermanager.bean.result;

public class GetExpenseTypeListBean {

    private int Id;
    private int Company_Id;
    private String ExpenseTypeCode;
    private String ExpenseTypeName;
    /**
     * Stored as given; nothing in this class orders records by it.
     */
    private int DBIndex;
    /**
     * An int rather than a boolean, so its getter is getIsDefault, and any int is accepted, not
     * only 0 or 1.
     */
    private int IsDefault;
    /**
     * Reads 0 when unset, the same as an explicit zero, so callers can't tell the two apart.
     */
    private int DBState;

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

    public String getExpenseTypeCode() {
        return ExpenseTypeCode;
    }

    public void setExpenseTypeCode(String ExpenseTypeCode) {
        this.ExpenseTypeCode = ExpenseTypeCode;
    }

    public String getExpenseTypeName() {
        return ExpenseTypeName;
    }

    public void setExpenseTypeName(String ExpenseTypeName) {
        this.ExpenseTypeName = ExpenseTypeName;
    }

    public int getDBIndex() {
        return DBIndex;
    }

    public void setDBIndex(int DBIndex) {
        this.DBIndex = DBIndex;
    }

    public int getIsDefault() {
        return IsDefault;
    }

    public void setIsDefault(int IsDefault) {
        this.IsDefault = IsDefault;
    }

    public int getDBState() {
        return DBState;
    }

    public void setDBState(int DBState) {
        this.DBState = DBState;
    }
}
