/*
 * Stand-in for the CircleTabHost library (com.hutao.circletabhost), which no registry here serves.
 * A bottom bar of icon + title cells; each tab owns one support Fragment, shown in the container the
 * activity names through its FragmentManager (added once, then switched with hide/show).
 */
package com.hutao.circletabhost.widget;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class CircleTabHost extends LinearLayout {

    /** One tab: its icon, its title and the Fragment class shown while it is selected. */
    public static class TabParam {
        public int iconRes;
        public String title;
        public Class fragmentClass;

        public TabParam(int iconRes, String title, Class fragmentClass) {
            this.iconRes = iconRes;
            this.title = title;
            this.fragmentClass = fragmentClass;
        }
    }

    /** Told when the user taps another tab. */
    public interface OnTabListener {
        void onTabChange(int index, TabParam param);
    }

    private static final String TAG_PREFIX = "circle_tab_";

    private final List<TabParam> tabs = new ArrayList<>();
    private final List<View> cells = new ArrayList<>();
    private FragmentManager fragmentManager;
    private int containerId;
    private int currentIndex = -1;
    private OnTabListener onTabListener;
    private int normalColor = Color.parseColor("#666666");
    private int selectedColor;

    public CircleTabHost(Context context) {
        this(context, null);
    }

    public CircleTabHost(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        TypedValue value = new TypedValue();
        if (context.getTheme().resolveAttribute(android.R.attr.colorAccent, value, true) && value.type >= TypedValue.TYPE_FIRST_COLOR_INT && value.type <= TypedValue.TYPE_LAST_COLOR_INT) {
            selectedColor = value.data;
        } else {
            selectedColor = Color.parseColor("#FF4081");
        }
    }

    public void addTab(final TabParam param) {
        final int index = tabs.size();
        tabs.add(param);
        float density = getResources().getDisplayMetrics().density;

        LinearLayout cell = new LinearLayout(getContext());
        cell.setOrientation(VERTICAL);
        cell.setGravity(Gravity.CENTER);
        int pad = (int) (4 * density);
        cell.setPadding(0, pad, 0, pad);

        ImageView icon = new ImageView(getContext());
        icon.setImageResource(param.iconRes);
        int size = (int) (24 * density);
        cell.addView(icon, new LayoutParams(size, size));

        TextView title = new TextView(getContext());
        title.setText(param.title);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        title.setTextColor(normalColor);
        title.setGravity(Gravity.CENTER);
        cell.addView(title, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        cell.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (index != currentIndex) {
                    showTab(index);
                    if (onTabListener != null) {
                        onTabListener.onTabChange(index, param);
                    }
                }
            }
        });
        cells.add(cell);
        addView(cell, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
    }

    /** Binds the tabs to the container and shows the first tab. */
    public void setup(FragmentManager fragmentManager, int containerId) {
        this.fragmentManager = fragmentManager;
        this.containerId = containerId;
        if (!tabs.isEmpty()) {
            showTab(0);
        }
    }

    public void setOnTabListener(OnTabListener onTabListener) {
        this.onTabListener = onTabListener;
    }

    /** Switches to the tab at index, as a tap on it would, without telling the listener. */
    public void showTabByIndex(int index) {
        showTab(index);
    }

    private void showTab(int index) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        for (int i = 0; i < tabs.size(); i++) {
            Fragment fragment = fragmentManager.findFragmentByTag(TAG_PREFIX + i);
            if (i == index) {
                if (fragment == null) {
                    fragment = Fragment.instantiate(getContext(), tabs.get(i).fragmentClass.getName());
                    transaction.add(containerId, fragment, TAG_PREFIX + i);
                } else {
                    transaction.show(fragment);
                }
            } else if (fragment != null) {
                transaction.hide(fragment);
            }
        }
        transaction.commitAllowingStateLoss();
        currentIndex = index;
        for (int i = 0; i < cells.size(); i++) {
            LinearLayout cell = (LinearLayout) cells.get(i);
            cell.setSelected(i == index);
            ((TextView) cell.getChildAt(1)).setTextColor(i == index ? selectedColor : normalColor);
        }
    }
}
