/*
 * Builds and submits a receipt bill for one order. The order number arrives as an intent extra.
 * Two server requests then fill the screen: order info sets the unpaid amount in both amount
 * fields, and bill-init data sets the bill number, creator, payer and receipt-account choices.
 * Dialogs set the invoice flag, business date and receipt account. Up to six images sit in a
 * three-column grid where they can be dragged and swiped away, and every change recompresses them
 * into fileList. Submit checks both amounts against the unpaid price, then posts the bill as JSON
 * plus image parts and closes on success.
 */
package net.miriria.wholesalermanager.activity.order;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.nanchen.compresshelper.CompressHelper;
import com.tbruyelle.rxpermissions.RxPermissions;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import me.nereo.multi_image_selector.MultiImageSelectorActivity;

import net.miriria.wholesalermanager.R;
import net.miriria.wholesalermanager.adapter.SelectImgsAdapter;
import net.miriria.wholesalermanager.adapter.holder.SelectImgHolder;
import net.miriria.wholesalermanager.api.TMServerApi;
import net.miriria.wholesalermanager.base.baseactivity.BaseWithBackActivity;
import net.miriria.wholesalermanager.bean.QuickProductCreateSaveBean;
import net.miriria.wholesalermanager.bean.fn_FinanceBillVM;
import net.miriria.wholesalermanager.bean.result.GetFinanceBillInitBean;
import net.miriria.wholesalermanager.bean.result.order.OrderInfoBean;
import net.miriria.wholesalermanager.dialog.CPDialog;
import net.miriria.wholesalermanager.dialog.TipsDialog;
import net.miriria.wholesalermanager.dialog.order.DatePickerDialog1;
import net.miriria.wholesalermanager.dialog.order.NewAddSKZHDialog;
import net.miriria.wholesalermanager.dialog.order.PayFapiaoDialog;
import net.miriria.wholesalermanager.dialog.order.ShouKuanzhListDialog;
import net.miriria.wholesalermanager.dialog.product.ClassDialog1;
import net.miriria.wholesalermanager.util.DateTimeUtil;
import net.miriria.wholesalermanager.util.SystemUtil;
import net.miriria.wholesalermanager.util.ToastUtil;
import net.miriria.wholesalermanager.util.help.DefaultItemTouchHelpCallback;
import net.miriria.wholesalermanager.util.help.DefaultItemTouchHelper;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Response;

import rx.functions.Action1;

public class AddPayOrderActivity extends BaseWithBackActivity implements SelectImgsAdapter.Callback, ClassDialog1.ClassDialogCallback, PayFapiaoDialog.PayFaPiao, ShouKuanzhListDialog.PushUI, NewAddSKZHDialog.OrderMore, DatePickerDialog1.DatePickerCallback {

    /**
     * Request code passed to the image selector in addPicture and matched in onActivityResult.
     */
    private static final int REQUEST_IMAGE = 1001;
    private TextView out_tv_ids, operatorname, payfapiao, timetxt, skzhlist, addzh, out_tv_id, skdhtxt, createname, fksjtxt;
    private EditText AccountPayable, remark, pricetxt2;
    private RecyclerView recycleView;
    private SelectImgsAdapter adapter;
    private DefaultItemTouchHelper helper;
    /**
     * Selected image paths, plus the placeholder string add as the last element whenever fewer
     * than maxImg images are held; the grid adapter shows this list directly.
     */
    private List<String> mImgs;
    private int maxImg = 6;
    /**
     * Placeholder entry that renders as the add tile; it is recognised everywhere by equals, so a
     * real path with the same text would be treated as the tile.
     */
    private String add;
    /**
     * Compressed copies of the selected images, rebuilt from scratch by showUrl and handed to
     * QuickProductCreateSave on submit.
     */
    private List<File> fileList = new ArrayList<>();
    /**
     * Invoice flag sent as isInvoice: 1 after choosing "有", 2 after choosing "无"; starts at 2.
     */
    private int fapiao = 2;
    /**
     * Receipt account id chosen in ShouKuanzhListDialog; stays null until setpush runs and is sent
     * as is.
     */
    private String skzhid;
    /**
     * Order number used by both init requests; stays empty when the intent carries no extras.
     */
    private String order = "";
    /**
     * Order data from the order-info response; null until that response succeeds, and submit
     * refuses to run while it is null.
     */
    private OrderInfoBean.DataBean bea;
    /**
     * Receipt-account choices, replaced whole by each bill-init response; the account dialog gets
     * whatever list is current when it is opened.
     */
    private List<GetFinanceBillInitBean.DataBean.SelectDataVMBean> list = new ArrayList<>();
    /**
     * Business date in yyyy-MM-dd, today's date until the picker reports another start date.
     */
    private String mStartDate = "";
    /**
     * Passed to the date picker as the range end; nothing here assigns it beyond the empty
     * default.
     */
    private String mEndDate = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_addpayorder);
        // initUI must run first, because the responses started by bindData write into views that
        // initUI looks up.
        initUI();
        bindData();
    }

    @Override
    protected void onResume() {
        super.onResume();

    }


    @Override
    public void bindData() {
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            order = bundle.getString("ordernum");
        }
        // Both requests are enqueued at once; each shows the progress dialog and closes it in its
        // own callback.
        getOrderInfo();
        getFinanceBillList(order);

    }

    /**
     * Handles the order-info reply: a null body or an error flag shows a tips dialog, otherwise it
     * stores bea and prefills both amount fields.
     */
    retrofit2.Callback<OrderInfoBean> orderInfoBeanCallback = new retrofit2.Callback<OrderInfoBean>() {
        @Override
        public void onResponse(Call<OrderInfoBean> call, Response<OrderInfoBean> response) {
            closeProgressDialog();
            OrderInfoBean bean = response.body();
            if (bean == null) {
                TipsDialog.showTipsDialogSingle(activity, getString(R.string.dialog_tips), getString(R.string.server_errro));
            } else {
                if (bean.isIsError()) {
                    TipsDialog.showTipsDialogSingle(activity, getString(R.string.dialog_tips), bean.getMessage());
                } else {
                    // Only the first entry of getOrder() is used here and later in validation and
                    // submit.
                    bea = bean.getData();
                    if (bea == null) {
                        return;
                    }
                    //未付金额
                    pricetxt2.setText(String.format(Locale.CHINA, "%.2f", bea.getOrder().get(0).getUnPayPrice()));
                    // The expected amount is prefilled with the same unpaid value, formatted to
                    // two decimals, e.g. 123.4 becomes "123.40".
                    AccountPayable.setText(String.format(Locale.CHINA, "%.2f", bea.getOrder().get(0).getUnPayPrice()));

                }
            }
        }

        // On network failure bea stays null, so a later submit shows the server-error toast.
        @Override
        public void onFailure(Call<OrderInfoBean> call, Throwable t) {
            closeProgressDialog();
        }
    };


    private void getOrderInfo() {
        showProgressDialog();
        Map<String, Object> param = new HashMap<String, Object>();
        // The server expects the key "ordermnumber" here, while the bill-init request uses
        // "OrderMNumber".
        param.put("ordermnumber", order);

        TMServerApi serverApi = retrofit.create(TMServerApi.class);
        Call<OrderInfoBean> orderInfoBeanCall = serverApi.getOrderInfo(getHeader(), param);
        orderInfoBeanCall.enqueue(orderInfoBeanCallback);
    }

    @Override
    public void initUI() {
        super.initUI();
        setTitle("新增收款单");

        // The list starts with only the placeholder, so the grid first shows a single add tile.
        mImgs = new ArrayList<>();
        add = getResources().getString(R.string.cp_open_review_add);
        mImgs.add(add);

        recycleView = findViewById(R.id.recycleView);
        adapter = new SelectImgsAdapter(mImgs, this);
        adapter.setCallback(this);
        // Drag and swipe gestures on the grid go to onItemTouchCallbackListener, which edits
        // mImgs.
        helper = new DefaultItemTouchHelper(new DefaultItemTouchHelpCallback(onItemTouchCallbackListener));
        helper.attachToRecyclerView(recycleView);
        recycleView.setLayoutManager(new GridLayoutManager(this, 3));
        // Three columns with 11 dp gaps between cells and no spacing on the outer edges.
        recycleView.addItemDecoration(new SpaceItemDecoration(3, 11, false));
        recycleView.setAdapter(adapter);
        payfapiao = findViewById(R.id.payfapiao);
        payfapiao.setOnClickListener(this);
        out_tv_ids = findViewById(R.id.out_tv_ids);
        out_tv_ids.setOnClickListener(this);
        timetxt = findViewById(R.id.timetxt);
        timetxt.setOnClickListener(this);
        skdhtxt = findViewById(R.id.skdhtxt);
        createname = findViewById(R.id.createname);
        skzhlist = findViewById(R.id.skzhlist);
        skzhlist.setOnClickListener(this);
        fksjtxt = findViewById(R.id.fksjtxt);
        addzh = findViewById(R.id.addzh);
        addzh.setOnClickListener(this);
        out_tv_id = findViewById(R.id.out_tv_id);
        out_tv_id.setOnClickListener(this);
        // The field named AccountPayable is bound to the pricetxt1 view and holds the expected
        // amount; pricetxt2 holds the amount actually received.
        AccountPayable = findViewById(R.id.pricetxt1);
        pricetxt2 = findViewById(R.id.pricetxt2);
        operatorname = findViewById(R.id.operatorname);
        remark = findViewById(R.id.remark);

        // The business date defaults to today and is shown at once.
        mStartDate = DateTimeUtil.getCurrentDateOrTime("yyyy-MM-dd");
        timetxt.setText(mStartDate);
    }


    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.payfapiao:
                // The dialog gets the current flag so it can show the current choice; the result
                // comes back through payFapiao.
                PayFapiaoDialog payFapiaoDialog = new PayFapiaoDialog(activity, fapiao);
                payFapiaoDialog.setPayFaPiao(this);
                payFapiaoDialog.show();
                break;
            case R.id.out_tv_ids:
                // Leaves without saving anything.
                finish();
                break;
            case R.id.timetxt:
                // The picker gets timetxt, and the chosen date comes back through onDateRange.
                DatePickerDialog1 datePickerDialog = new DatePickerDialog1(activity, timetxt);
                datePickerDialog.setDatePickerCallback(this);
                datePickerDialog.bindData(mStartDate, mEndDate);
                datePickerDialog.show();
                break;
            case R.id.skzhlist:
                // Gets the current account list, which is empty if the bill-init reply has not
                // arrived or failed.
                ShouKuanzhListDialog shouKuanzhListDialog = new ShouKuanzhListDialog(activity, list);
                shouKuanzhListDialog.setPushUi(this);
                shouKuanzhListDialog.show();
                break;
            case R.id.addzh:
                // After an account is added, the dialog calls mOrderMore, which reloads the
                // account list.
                NewAddSKZHDialog newAddSKZHDialog = new NewAddSKZHDialog(activity);
                newAddSKZHDialog.setOrderMore(this);
                newAddSKZHDialog.show();
                break;

            case R.id.out_tv_id:
                //应收金额不能大于未收金额 然后 实收金额  不能大于未付金额
                if (bea == null) {
                    ToastUtil.showShort(getString(R.string.server_errro));
                    break;
                }
                float price1;
                float price2;
                // Float.valueOf throws on an empty or non-numeric field, which is reported as a
                // request to enter an amount.
                try {
                    price1 = Float.valueOf(AccountPayable.getText().toString());
                    price2 = Float.valueOf(pricetxt2.getText().toString());
                } catch (NumberFormatException e) {
                    ToastUtil.showShort("请输入金额");
                    break;
                }
                // Example with an unpaid price of 100: an expected amount of 120 fails the first
                // check, received 110 fails the second, and 80 with 90 passes on to submit.
                if (price1 > bea.getOrder().get(0).getUnPayPrice()) {
                    ToastUtil.showShort("应收金额不能大于待付金额");
                } else if (price2 > bea.getOrder().get(0).getUnPayPrice()) {
                    ToastUtil.showShort("实收金额不能大于待付金额");
                } else {
                    // Submits whatever fileList the last showUrl run produced.
                    QuickProductCreateSave(fileList);
                }
                break;
        }
    }

    @Override
    public void startDrag(SelectImgHolder holder) {
        // Forwards the holder to the touch helper so a drag starts on that cell.
        helper.startDrag(holder);
    }

    @Override
    public void delPicture(String url, final int position) {
        // Confirm dialog: the button set with setNegativeButton carries the confirm label and does
        // the removal, while the one set with setPositiveButton has no listener.
        CPDialog dialog = new CPDialog(this);
        dialog.setTitle("提示");
        dialog.setMessage("确认要删除?");
        dialog.setPositiveButton("取消", null);
        dialog.setNegativeButton("确认", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Removes the position captured when the dialog was built.
                        mImgs.remove(position);
                        adapter.notifyItemRemoved(position);
                        // Puts the add tile back if needed and recompresses the remaining images.
                        isNeedShowAdd();
                    }
                }).show();

    }

    @Override
    public void addPicture() {
        // Asks for camera permission; the selector opens either way, and the result only decides
        // whether it offers the camera.
        RxPermissions rxPermissions = new RxPermissions(this);

        rxPermissions.request(Manifest.permission.CAMERA).subscribe(new Action1<Boolean>() {
            @Override
            public void call(Boolean aBoolean) {
                Intent intent = new Intent(AddPayOrderActivity.this, MultiImageSelectorActivity.class);
                // 是否显示调用相机拍照
                intent.putExtra("show_camera", aBoolean);
                int max;
                // Computes how many more images may be picked. With only the placeholder it allows
                // all 6; otherwise it allows maxImg minus the real images, e.g. two images plus
                // placeholder gives 6 - 3 + 1 = 4.
                if (mImgs.size() == 1) {
                    max = maxImg;
                } else {
                    max = (maxImg - mImgs.size() + 1);
                }
                // 最多可选张数
                intent.putExtra("max_select_count", max);

                // 选择模式：多选
                intent.putExtra("select_count_mode", 1);
                startActivityForResult(intent, REQUEST_IMAGE);
            }
        });
    }

    @Override
    public void onClassSelectFinish(int classId, String className) {
        // Only shows a toast; nothing else happens when a class is selected.
        ToastUtil.showShort("onClassSelectFinish");
    }

    @Override
    public void payFapiao(int Value) {
        // Values other than 1 and 2 leave the label and the flag unchanged.
        switch (Value) {
            case 1:
                payfapiao.setText("有");
                fapiao = 1;
                break;
            case 2:
                payfapiao.setText("无");
                fapiao = 2;
                break;
        }
    }

    @Override
    public void setpush(GetFinanceBillInitBean.DataBean.SelectDataVMBean str) {
        // Shows the account text and keeps its value as the id sent on submit.
        skzhlist.setText(str.getText());
        skzhid = str.getValue();
    }

    @Override
    public void mOrderMore(int id) {
        // The id is ignored; the account list is simply reloaded for the same order.
        getFinanceBillList(order);
    }

    @Override
    public void onDateRange(String startDate, String endDate, TextView tv) {
        // Only the start date is used; endDate and tv are ignored.
        timetxt.setText(startDate);
        mStartDate = startDate;
    }

    /**
     * Handles the bill-init reply: fills bill number, creator and payer name, and replaces the
     * receipt-account list.
     */
    retrofit2.Callback<GetFinanceBillInitBean> getFinanceBillListBeanCallback = new retrofit2.Callback<GetFinanceBillInitBean>() {
        @Override
        public void onResponse(Call<GetFinanceBillInitBean> call, Response<GetFinanceBillInitBean> response) {
            closeProgressDialog();
            GetFinanceBillInitBean bean = response.body();
            if (bean == null) {
                TipsDialog.showTipsDialogSingle(activity, "提示", "服务器异常");
                return;
            }
            if (bean.isIsError()) {
                TipsDialog.showTipsDialogSingle(activity, "提示", bean.getMessage());
                return;
            }
            skdhtxt.setText(bean.getData().getOrderNumber());
            createname.setText(bean.getData().getCreateUserName());
            fksjtxt.setText(bean.getData().getPFOrder().getUserCGName());
            list = bean.getData().getSelectDataVM();
        }

        @Override
        public void onFailure(Call<GetFinanceBillInitBean> call, Throwable t) {
            closeProgressDialog();
        }
    };

    /**
     * Rebuilds fileList on the calling thread by compressing every non-placeholder path to JPEG,
     * at most 720×960 and quality 80. Files go to the public Pictures directory named product plus
     * the list index, so a rebuild reuses the same names.
     */
    void showUrl() {
        int len = mImgs.size();
        fileList.clear();
        File file;
        for (int i = 0; i < len; i++) {
            if (!mImgs.get(i).equals(add)) {
                file = new File(mImgs.get(i));
                File newFile = new CompressHelper.Builder(this)
                        .setMaxWidth(720)
                        .setMaxHeight(960)
                        .setQuality(80)
                        .setFileName("product" + i)
                        .setCompressFormat(Bitmap.CompressFormat.JPEG)
                        .setDestinationDirectoryPath(Environment.getExternalStoragePublicDirectory(
                                Environment.DIRECTORY_PICTURES).getAbsolutePath())
                        .build()
                        .compressToFile(file);
                fileList.add(newFile);
            }
        }
    }

    /**
     * 添加照片成功以后
     *
     * @param img 照片的地址
     */
    public void addImgs(String img) {
        // Inserts before the last element, which is the placeholder while it is present, e.g. [a,
        // add] becomes [a, b, add].
        int index = mImgs.size() - 1;
        mImgs.add(index, img);

        adapter.notifyDataSetChanged();
        isNeedShowAdd();
    }

    /**
     * 是否需要显示添加按钮
     */
    void isNeedShowAdd() {
        // Adding the sixth image makes seven entries, so the last one, the placeholder, is
        // dropped; below the limit the placeholder is appended again if it is missing. Either way
        // fileList is then rebuilt.
        if (mImgs.size() > maxImg) {
            mImgs.remove(mImgs.size() - 1);
        } else {
            if (!mImgs.contains(add)) {
                mImgs.add(add);
                adapter.notifyItemInserted(mImgs.size() - 1);
            }
        }

        showUrl();
    }


    /**
     * 添加图片回调
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Ignores other request codes and cancelled selections.
        if (requestCode == REQUEST_IMAGE && resultCode == RESULT_OK) {
            List<String> path = data.getStringArrayListExtra("select_result");
            // Each path is added separately, so each one triggers isNeedShowAdd and a full
            // recompression pass.
            for (int i = 0; i < path.size(); i++) {
                addImgs(path.get(i));
            }
        }
    }

    /**
     * 照片拖拽与滑动删除回调
     */
    private DefaultItemTouchHelpCallback.OnItemTouchCallbackListener onItemTouchCallbackListener = new DefaultItemTouchHelpCallback.OnItemTouchCallbackListener() {


        /**
         * 当Item被滑动删除掉的时候
         * @param adapterPosition  数组的position
         *                         在这里进行 数组的删除和Item的删除
         */
        @Override
        public void onSwiped(int adapterPosition) {
            // 滑动删除
            if (mImgs != null) {
                // A swiped add tile is not removed; notifyItemChanged redraws it in place.
                if (mImgs.get(adapterPosition).equals(add)) {
                    adapter.notifyItemChanged(adapterPosition);
                    return;
                }
                // Removes the image, then lets isNeedShowAdd restore the add tile and rebuild
                // fileList.
                mImgs.remove(adapterPosition);
                adapter.notifyItemRemoved(adapterPosition);
                isNeedShowAdd();
            }
        }

        /**
         * 当Item被拖拽的时候
         * @param srcPosition  源position
         * @param targetPosition  目标position
         * @return  改变数组的指定，交换Item
         */
        @Override
        public boolean onMove(int srcPosition, int targetPosition) {
            if (mImgs != null) {
                // A drop onto the add tile leaves the list unchanged, which keeps the placeholder
                // last.
                if (!mImgs.get(targetPosition).equals(add)) {
                    // 更新数据
                    if (srcPosition < targetPosition) {
                        for (int i = srcPosition; i < targetPosition; i++) {
                            Collections.swap(mImgs, i, i + 1);
                        }
                    } else {
                        for (int i = srcPosition; i > targetPosition; i--) {
                            Collections.swap(mImgs, i, i - 1);
                        }
                    }
                    // 更新UI
                    adapter.notifyItemMoved(srcPosition, targetPosition);
                    return true;
                } else {
                    return true;
                }
            }

            return false;
        }

        @Override
        public void complete() {
            // After a drag or swipe ends, the grid is redrawn and fileList is rebuilt in the new
            // order.
            adapter.notifyDataSetChanged();
            showUrl();
        }
    };

    /**
     * Grid spacing that gives every column the same total horizontal offset, so cell widths stay
     * equal.
     */
    public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

        private int spacing;
        private int spanCount;
        private boolean includeEdge;

        /**
         * Constructor.
         *
         * @param spanCount   列
         * @param spacing     间隔
         * @param includeEdge 边缘
         */
        public SpaceItemDecoration(int spanCount, int spacing, boolean includeEdge) {
            this.spanCount = spanCount;
            // Converts the spacing from dp to px once, when the decoration is built.
            this.spacing = SystemUtil.dpToPx(AddPayOrderActivity.this, spacing);
            this.includeEdge = includeEdge;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

            int position = parent.getChildAdapterPosition(view); // item position
            // The column comes from the adapter position modulo the column count.
            int column = position % spanCount; // item column

            if (includeEdge) {
                // With edges, each cell's left and right offsets add up to spacing plus the outer
                // margins, and the first row also gets top spacing.
                outRect.left = spacing - column * spacing / spanCount; // spacing - column * ((1f / spanCount) * spacing)
                outRect.right = (column + 1) * spacing / spanCount; // (column + 1) * ((1f / spanCount) * spacing)

                if (position < spanCount) { // top edge
                    outRect.top = spacing;
                }
                outRect.bottom = spacing; // item bottom
            } else {
                // Without edges, integer shares of the spacing are split between neighbours. With
                // 30 px and 3 columns, the columns get left/right offsets of 0/20, 10/10 and 20/0,
                // so each inner gap is 30.
                outRect.left = column * spacing / spanCount; // column * ((1f / spanCount) * spacing)
                outRect.right = spacing - (column + 1) * spacing / spanCount; // spacing - (column + 1) * ((1f /    spanCount) * spacing)
                // Only rows after the first get top spacing, so the top edge stays flush.
                if (position >= spanCount) {
                    outRect.top = spacing; // item top
                }
            }
        }
    }

    /**
     * 新增收款单
     */
    retrofit2.Callback<QuickProductCreateSaveBean> quickProductCreateSaveBeanCallback = new retrofit2.Callback<QuickProductCreateSaveBean>() {

        // Handles the save reply: shows the server message and closes the screen on success, or a
        // tips dialog on error.
        @Override
        public void onResponse(Call<QuickProductCreateSaveBean> call, Response<QuickProductCreateSaveBean> response) {
            closeProgressDialog();
            QuickProductCreateSaveBean bean = response.body();
            if (bean == null) {
                TipsDialog.showTipsDialogSingle(activity, "提示", "服务器异常");
                return;
            }
            if (bean.isIsError()) {
                TipsDialog.showTipsDialogSingle(activity, "提示", bean.getMessage());
                return;
            }
            ToastUtil.showShort(bean.getMessage());
            finish();
        }

        @Override
        public void onFailure(Call<QuickProductCreateSaveBean> call, Throwable t) {
            // On failure the screen stays open so the user can retry.
            closeProgressDialog();
            TipsDialog.showTipsDialogSingle(activity, "提示", "网络异常，请重试");
        }
    };

    /**
     * 获取收款单初始数据
     */
    private void getFinanceBillList(String OrderMNumber) {
        showProgressDialog();
        Map<String, Object> param = new HashMap<String, Object>();
        param.put("OrderMNumber", OrderMNumber);
        TMServerApi serverApi = retrofit.create(TMServerApi.class);
        Call<GetFinanceBillInitBean> getFinanceBillListCall = serverApi.GetFinanceBillInitCall(getHeader(), param);
        getFinanceBillListCall.enqueue(getFinanceBillListBeanCallback);
    }

    /**
     * 请求服务器 生成 《收款单》
     *
     */
    private void QuickProductCreateSave(List<File> listfile) {
        showProgressDialog();
        fn_FinanceBillVM bean = new fn_FinanceBillVM();
        bean.setReceiptAccountId(skzhid);//收款账户ID
        bean.setReceiptShowAccountName(skzhlist.getText().toString());//收款账号
        bean.setAccountPayable(AccountPayable.getText().toString());//应款金额
        bean.setAmountMoney(pricetxt2.getText().toString());//实收金额
        bean.setOperatorName(operatorname.getText().toString());//经办人
        bean.setPayUserId("" + bea.getOrder().get(0).getUserCG_Id());//付款人单位id
        bean.setPayUserName(bea.getOrder().get(0).getUserCGName());//付款人单位名称
        bean.setSourceOrderNo(bea.getOrder().get(0).getOrderMNumber());//来源订单号
        bean.setBusinessTime(mStartDate);
        bean.setIsInvoice(fapiao);
        bean.setRemark(remark.getText().toString());
        Gson gson = new Gson();
        Map<String, Object> map2 = new HashMap<>();
        // The bill is sent as JSON in map2.
        map2.put("fn_FinanceBillVMJsonData", gson.toJson(bean).replace("\r|\n", ""));
        Map<String, RequestBody> map3 = new HashMap<>();
        RequestBody requestFile;
        // Each file becomes a part. The map key adds a filename to the part's name, e.g. index 0
        // with product0.jpg gives key data__1"; filename="product0.jpg0. Files named "tianjia" get
        // no part.
        for (int i = 0; i < listfile.size(); i++) {
            requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), listfile.get(i));
            if (!listfile.get(i).getName().equals("tianjia")) {
                map3.put("data__" + ((i + 1)) + "\"; filename=\"" + listfile.get(i).getName() + (i), requestFile); // 文件
            }
        }
        // With only the placeholder, which means no images, the JSON is also added as a part in
        // map3.
        if (mImgs.size() == 1) {
            map3.put("fn_FinanceBillVMJsonData", RequestBody.create(MediaType.parse("multipart/form-data"), gson.toJson(bean).replace("\r|\n", "")));
        }
        TMServerApi serverApi = retrofit.create(TMServerApi.class);
        // Sends the header, the JSON map and the parts in one call, handled by
        // quickProductCreateSaveBeanCallback.
        Call<QuickProductCreateSaveBean> QuickProductCreateSavecall = serverApi.CreateOtherBillCall(getHeader(), map2, map3);
        QuickProductCreateSavecall.enqueue(quickProductCreateSaveBeanCallback);
    }
}
