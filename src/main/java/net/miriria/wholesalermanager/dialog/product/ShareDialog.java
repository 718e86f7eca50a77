/*
 * Shows a bottom-anchored grid of share targets and turns a tap into an action on an order
 * offline-pay link. The link is built from App.ip, a fixed path and the id passed in. The grid
 * gets one image, so it has one cell, at position 0, which shares the link through
 * WechatShareTool. Position 1 only closes the dialog; position 2 copies the link, shows a toast
 * and closes. Every handled position ends by closing the dialog.
 */
package net.miriria.wholesalermanager.dialog.product;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.SimpleAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.miriria.wholesalermanager.R;
import net.miriria.wholesalermanager.base.App;
import net.miriria.wholesalermanager.base.basedialog.HtBaseDialog;
import net.miriria.wholesalermanager.util.CopyUtils;
import net.miriria.wholesalermanager.util.ToastUtil;
import net.miriria.wholesalermanager.wxapi.WechatShareTool;

public class ShareDialog extends HtBaseDialog implements AdapterView.OnItemSelectedListener, AdapterView.OnItemClickListener {
    private GridView gridView;
    private List<Map<String, Object>> listItems = new ArrayList<Map<String, Object>>();
    /**
     * Order number appended as the OrderMNumber query value of the shared or copied link.
     */
    private String ids;

    public ShareDialog(Activity activity, String id) {
        super(activity, R.layout.share_dialog);
        this.setOffset(0);
        ids = id;
        this.setGravity(Gravity.BOTTOM);
        // Runs last, after offset, gravity and ids are set, and looks up its views in the dialog
        // held by the base class.
        this.initUI();
    }

    @Override
    public void initUI() {
        gridView = dialog.findViewById(R.id.my_gridview);
        int[] imgList =
                new int[]{
                        R.drawable.share_logo
                };

        // Each image becomes one map under key "image", which the SimpleAdapter binds to the
        // cellImage view of each grid cell.
        for (int i = 0; i < imgList.length; i++) {
            Map<String, Object> listItem = new HashMap<String, Object>();
            listItem.put("image", imgList[i]);
            listItems.add(listItem);
        }
        SimpleAdapter simpleAdapter = new SimpleAdapter(activity, listItems,
                R.layout.cell_sharedialog_item, new String[]{"image"}, new int[]{R.id.cellImage});
        gridView.setAdapter(simpleAdapter);
        gridView.setOnItemSelectedListener(this);
        gridView.setOnItemClickListener(this);
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        switch (position){
            case 0:{
                WechatShareTool wechatShareTool=new WechatShareTool(activity);
                // With ids "A1" the link is App.ip followed by
                // /am/Order/PFOrderOfflinePay?OrderMNumber=A1. String concatenation turns a null
                // ids into the text "null".
                wechatShareTool.wechatShare(false, App.ip+"/am/Order/PFOrderOfflinePay?OrderMNumber="+ids);
                close();
                break;
            }
            case 1:{
                close();
                break;
            }
            case 2:{
                CopyUtils.copy(activity,App.ip+"/am/Order/PFOrderOfflinePay?OrderMNumber="+ids);
                ToastUtil.showShort("复制成功");
                close();
                break;
            }
        }
    }
}
