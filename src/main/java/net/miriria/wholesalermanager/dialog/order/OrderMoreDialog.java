/*
 * Shows a bottom menu of order actions and turns each button tap into a number for the caller. The
 * constructor inflates dialog_dingdan_more through the base class, places it at the bottom, then
 * calls initUI to register this class as click listener on five buttons. onClick maps print to 1,
 * addskorder to 2, addcgorder to 3 and del to 4, and passes the code to the OrderMore callback if
 * one is set. Every tap then closes the dialog, and the close button sends no code.
 */
package net.miriria.wholesalermanager.dialog.order;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;

import net.miriria.wholesalermanager.R;
import net.miriria.wholesalermanager.base.basedialog.HtBaseDialog;

/**
 * 订单更多
 */
public class OrderMoreDialog extends HtBaseDialog {
    private OrderMore orderMore;

    public void setOrderMore(OrderMore orderMore) {
        this.orderMore = orderMore;
    }

    public OrderMoreDialog(Activity activity) {
        super(activity, R.layout.dialog_dingdan_more);
        setOffset(1, 0f, 0, 0f);
        setGravity(Gravity.BOTTOM);
        // Tapping outside cancels the dialog without going through onClick, so the callback
        // receives no code.
        dialog.setCanceledOnTouchOutside(true);
        // initUI runs after the super constructor, so the base class's dialog already exists when
        // views are looked up.
        initUI();
    }

    @Override
    public void initUI() {
        dialog.findViewById(R.id.print).setOnClickListener(this);
        dialog.findViewById(R.id.addskorder).setOnClickListener(this);
        dialog.findViewById(R.id.addcgorder).setOnClickListener(this);
        dialog.findViewById(R.id.del).setOnClickListener(this);
        dialog.findViewById(R.id.close).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.print:
                if(orderMore!=null){
                    orderMore.mOrderMore(1);
                }
                close();
                break;
            case R.id.addskorder:
                if(orderMore!=null){
                    orderMore.mOrderMore(2);
                }
                close();
                break;
            case R.id.addcgorder:
                if(orderMore!=null){
                    orderMore.mOrderMore(3);
                }
                close();
                break;
            case R.id.del:
                if(orderMore!=null){
                    orderMore.mOrderMore(4);
                }
                close();
                break;
            case R.id.close:
                close();
                break;
        }
    }

    public interface OrderMore{
        void mOrderMore(int type);
    }
}
