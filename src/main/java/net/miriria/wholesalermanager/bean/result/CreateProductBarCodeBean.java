/*
 * Holds a single text value in Data, which is null until set.
 */
package net.miriria.wholesalermanager.bean.result;

public class CreateProductBarCodeBean {

    private String Data;

    public String getData() {
        return Data;
    }

    public void setData(String Data) {
        this.Data = Data;
    }
}
