/*
 * One option as two strings, Text and Value, both null until set; the same shape is nested inside
 * other replies here.
 */
package net.miriria.wholesalermanager.bean.result;

public class GetSelectDataBean {

    private String Text;
    private String Value;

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
}
