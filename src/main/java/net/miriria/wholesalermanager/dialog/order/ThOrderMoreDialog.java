/*
 * Bottom sheet with two actions: addcgorder1 reports 3 and del1 reports 4 to the ThOrderMore
 * listener, and the sheet then closes. The close button only closes it.
 */
package net.miriria.wholesalermanager.dialog.order;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;

import net.miriria.wholesalermanager.R;
import net.miriria.wholesalermanager.base.basedialog.HtBaseDialog;

/**
 * 更多弹出
 */
public class ThOrderMoreDialog extends HtBaseDialog  {


    private ThOrderMore orderMore;

    public ThOrderMoreDialog(Activity activity) {
        super(activity, R.layout.dialog_thdingdan_more);
        setOffset(1f,0f,0f,0f);
        setGravity(Gravity.BOTTOM);
        dialog.setCanceledOnTouchOutside(true);
        initUI();
    }

    @Override
    public void initUI() {
        dialog.findViewById(R.id.addcgorder1).setOnClickListener(this);
        dialog.findViewById(R.id.del1).setOnClickListener(this);
        dialog.findViewById(R.id.close).setOnClickListener(this);
    }



    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.close:
                close();
                break;
            case R.id.addcgorder1:
                // Closing happens whether or not a listener is set, so a tap without one just
                // dismisses the sheet.
                if (orderMore != null) {
                    orderMore.mythOrderMore(3);
                }
                close();
                break;
            case R.id.del1:
                if (orderMore != null) {
                    orderMore.mythOrderMore(4);
                }
                close();
                break;
        }
    }

    public void setOrderMore(ThOrderMore orderMore) {
        this.orderMore = orderMore;
    }

    /**
     * Receives the action code, 3 or 4, from onClick.
     */
    public interface ThOrderMore {
        void mythOrderMore(int in);
    }
}
