package net.miriria.wholesalermanager.bean.result;

/**
 * A titled value for grids and filters: key is the label, value what is sent, ico a drawable
 * id, flag the group, check the selection.
 */
public class KeyValueBean {

    private String key;
    private String value;
    private String subTitle;
    private String flag;
    private int ico;
    private boolean check;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public int getIco() {
        return ico;
    }

    public void setIco(int ico) {
        this.ico = ico;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
