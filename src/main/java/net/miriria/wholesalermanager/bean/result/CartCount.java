/*
 * Holds one count as a double, so a fractional quantity such as 1.5 fits.
 */
package net.miriria.wholesalermanager.bean.result;

public class CartCount {

    private double Count;

    public double getCount() {
        return Count;
    }

    public void setCount(double Count) {
        this.Count = Count;
    }
}
