package net.miriria.wholesalermanager.base.baseactivity;

import android.app.Activity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import net.miriria.wholesalermanager.R;
import net.miriria.wholesalermanager.base.BaseData;
import net.miriria.wholesalermanager.base.BaseTitle;
import net.miriria.wholesalermanager.base.basefragment.BaseUIFragment;

/**
 * Screen with a title bar (container_rl_id, title_id) and a back button (back_btn_id) that
 * closes it. Call initUI() after setContentView. A layout without the bar is allowed.
 */
public abstract class BaseWithBackActivity extends BaseUIActivity
        implements BaseTitle, BaseData
{
    private RelativeLayout titleContainerView;
    private TextView titleView;

    @Override
    public void initUI() {
        super.initUI();

        titleContainerView = findViewById(R.id.container_rl_id);
        titleView = findViewById(R.id.title_id);

        // A subclass that sets its own listener on back_btn_id replaces this one.
        TextView backView = findViewById(R.id.back_btn_id);
        if (backView != null) {
            backView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }
    }

    @Override
    public void setTitle(String title) {
        // The title container is shown only once a title is set.
        if (titleContainerView != null) {
            titleContainerView.setVisibility(View.VISIBLE);
        }
        if (titleView != null) {
            titleView.setText(title);
        }
    }

    @Override
    public void bindData() {

    }

    /**
     * Same as BaseUIFragment.setStatusBarColor.
     */
    public static void setStatusBarColor(Activity activity, int statusColor) {
        BaseUIFragment.setStatusBarColor(activity, statusColor);
    }

    /*
     * input Float类型的数据
     * return 这个Float型数据的value,如果有小数则是原来的值，否则去掉.0
     *  */
    public static String isInteger(String input) {
        // "5.0" returns "5" and "5.75" returns "5.75".
        float value = Float.valueOf(input);
        if (value % 1 == 0) {
            return (int) value + "";
        }
        return input;
    }
}
