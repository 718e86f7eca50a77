package net.miriria.wholesalermanager.bean.result;

/**
 * One warehouse to ship from. select is 1 for the current warehouse and is not part of the
 * JSON.
 */
public class GetFaHuoCangKuBean {

    private String Text;
    private String Value;
    private int select;

    public String getText() {
        return Text;
    }

    public void setText(String Text) {
        this.Text = Text;
    }

    public String getValue() {
        return Value;
    }

    public void setValue(String Value) {
        this.Value = Value;
    }

    public int getSelect() {
        return select;
    }

    public void setSelect(int select) {
        this.select = select;
    }
}
