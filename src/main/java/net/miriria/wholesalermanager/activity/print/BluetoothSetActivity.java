/*
 * Lets the user set receipt options: paper width, name, count1, yemei, yejiao and a switch flag.
 * Each EditText and the Switch gets a listener that writes every change straight back to its
 * static field, so code reading those fields sees edits as they are typed. Clicking the width
 * label opens a 58mm/80mm dropdown, and the show_dialog view opens a BuleToothDialog.
 */
package net.miriria.wholesalermanager.activity.print;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import net.miriria.wholesalermanager.R;
import net.miriria.wholesalermanager.base.baseactivity.BaseWithBackActivity;
import net.miriria.wholesalermanager.dialog.order.DeliveryPopupDialog2;
import net.miriria.wholesalermanager.dialog.product.BuleToothDialog;
import net.miriria.wholesalermanager.util.ToastUtil;

import com.vellarex.rn.printet.print.PrintUtil;

/**
 * Print settings screen. Every value lives in a public static field, so an edit takes effect at
 * once with no save step. initUI seeds the views from these fields each time the screen opens; the
 * paper width is kept by PrintUtil (page type), which the receipts are printed with.
 */
public class BluetoothSetActivity extends BaseWithBackActivity {


    private TextView
            title1,
            dysize,
            show_dialog;
    private EditText
            edit_name,
            fen_count,
            edit_yemei,
            edit_yejiao;
    private Switch
            mSwitch;
    /**
     * Mirrors the Switch state; being static, it outlives this screen and is shown again the next
     * time the screen opens.
     */
    public static boolean
            mSwitchFlag = false;
    /** 打印小票宽度 */
    public static String
            Dysize = "58mm";
    /**
     * name, count1, yemei and yejiao each back one EditText and are rewritten on every change to
     * that field.
     */
    public static String
            name ="";
    /**
     * Starts at 1 and keeps its last parsed value while the field is empty.
     */
    public static int
            count1 =1;
    public static String
            yemei = "";
    public static String
            yejiao = "";
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bluetooth_set);

        initUI();
        bindData();
    }

    @Override
    public void initUI() {
        super.initUI();
        title1 = findViewById(R.id.title_id);
        title1.setText("打印设置");

        dysize = findViewById(R.id.dysize);
        // The dropdown opened from R.id.dysize receives this TextView itself and stores the choice.
        Dysize = PrintUtil.getPageType(this) + "mm";
        // Re-reading PrintUtil on every open makes Dysize follow the stored page type, e.g. a
        // stored 80 shows as "80mm", whatever was last left in the static field.
        dysize.setText(Dysize);
        dysize.setOnClickListener(this);

        show_dialog = findViewById(R.id.show_dialog);
        show_dialog.setOnClickListener(this);

        edit_name = findViewById(R.id.edit_name);
        edit_name.setText(name);
        edit_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Copies the whole field on every change, so name always matches the visible text.
                if (edit_name.getText() != null) {
                    name = edit_name.getText().toString();
                }
            }
            @Override
            public void afterTextChanged(Editable s) {
                // Shows a short toast of the current text after each edit.
                ToastUtil.showShort(s.toString());
            }
        });

        fen_count = findViewById(R.id.fen_count);
        // Concatenating with an empty string turns the int into its decimal text, e.g. 1 becomes
        // "1".
        fen_count.setText(""+count1);
        fen_count.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // An empty field is skipped, so clearing the box leaves count1 at its previous
                // number; typing 1 then 2 sets it to 1, then to 12.
                if (!("").equals(fen_count.getText().toString())){
                    count1 = Integer.valueOf(fen_count.getText().toString());
                }
            }
            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // Same pattern as edit_name: seeded from yemei, written back on each change, with a toast
        // after each edit.
        edit_yemei = findViewById(R.id.edit_yemei);
        edit_yemei.setText(yemei);
        edit_yemei.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (edit_yemei.getText() != null) {
                    yemei = edit_yemei.getText().toString();
                }
            }
            @Override
            public void afterTextChanged(Editable s) {
                ToastUtil.showShort(s.toString());
            }
        });

        // Same pattern again for yejiao: seeded from the static field, written back on each
        // change, toast after each edit.
        edit_yejiao = findViewById(R.id.edit_yejiao);
        edit_yejiao.setText(yejiao);
        edit_yejiao.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (edit_yejiao.getText() != null) {
                    yejiao = edit_yejiao.getText().toString();
                }
            }
            @Override
            public void afterTextChanged(Editable s) {
                ToastUtil.showShort(s.toString());
            }
        });



        mSwitch = findViewById(R.id.switch_id);
        // The state is set before the listener is attached, so restoring it does not fire
        // onCheckedChanged.
        mSwitch.setChecked(mSwitchFlag);
        mSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked){
                    mSwitchFlag = true;
                }else{
                    mSwitchFlag = false;
                }
            }
        });





    }

    @Override
    public void bindData() {
        super.bindData();

    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.dysize:
                // The two entries match the page types PrintUtil stores, with the "mm" suffix; the
                // popup is shown directly under the clicked label with no x or y offset.
                DeliveryPopupDialog2 layoutsearchPopupWindow = new DeliveryPopupDialog2(activity);
                List<String> postingCodeData = new ArrayList<>();
                postingCodeData.add("58mm");
                postingCodeData.add("80mm");
                layoutsearchPopupWindow.setData(postingCodeData,dysize);
                layoutsearchPopupWindow.showAsDropDown(view,0, 0);
                break;
            case R.id.show_dialog:
                // A new dialog instance is created on each click.
                BuleToothDialog buleToothDialog = new BuleToothDialog(this);
                buleToothDialog.show();
                break;

        }
    }

    @Override
    protected void onResume() {
        super.onResume();

    }
}
