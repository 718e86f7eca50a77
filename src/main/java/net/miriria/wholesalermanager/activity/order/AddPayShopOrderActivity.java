/*
 * Collects a payment receipt for the order passed in the launching Intent and submits it as a
 * multipart request. The intent's price caps the entered amount, the chosen payment type sets both
 * the label and the code sent, and the bank account is restored from shared preferences and
 * written back when saving. Picked images live in mImgs, which ends with an add tile while there
 * is room. Each add, delete or finished drag goes through showUrl, which rebuilds fileList with
 * compressed copies in mImgs order for the save button to send. The save callback closes the
 * screen only on a non-error response.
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
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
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
import net.miriria.wholesalermanager.bean.LSReceiptAddBean;
import net.miriria.wholesalermanager.bean.QuickProductCreateSaveBean;
import net.miriria.wholesalermanager.bean.result.GetFinanceBillInitBean;
import net.miriria.wholesalermanager.bean.result.order.ShopOrderInfoBean;
import net.miriria.wholesalermanager.dialog.CPDialog;
import net.miriria.wholesalermanager.dialog.TipsDialog;
import net.miriria.wholesalermanager.dialog.order.DatePickerDialog1;
import net.miriria.wholesalermanager.dialog.order.NewAddSKZHDialog;
import net.miriria.wholesalermanager.dialog.order.PayShopTypeDialog;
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

/*供应商进行收款 */
public class AddPayShopOrderActivity extends BaseWithBackActivity implements SelectImgsAdapter.Callback, ClassDialog1.ClassDialogCallback, PayShopTypeDialog.PayFaPiao, ShouKuanzhListDialog.PushUI, NewAddSKZHDialog.OrderMore, DatePickerDialog1.DatePickerCallback {
    /**
     * Request code that onActivityResult matches to pick out results from the image selector.
     */
    private static final int REQUEST_IMAGE = 1001;
    private RecyclerView recycleView;
    /**
     * Image paths shown in the grid. While fewer than maxImg images are held, the last entry is
     * the add placeholder string add, and new paths are inserted just before it.
     */
    private List<String> mImgs;
    private SelectImgsAdapter adapter;
    /**
     * Cap on attached images. With 1, picking one image removes the add tile, and deleting that
     * image brings the tile back.
     */
    private int maxImg = 1;
    private DefaultItemTouchHelper helper;
    private String add;
    private TextView skfs, out_tv_ids, timetxt, skdhtxt, out_tv_id, addzh;
    private RelativeLayout skzhln;
    private EditText skzhlist, AccountPayable, remark;

    /**
     * Rebuilt from scratch by showUrl and sent by the save button.
     */
    private List<File> fileList = new ArrayList<>();  //收款 文件

    private ShopOrderInfoBean.DataBean bea;
    /**
     * Sent as its decimal string in the receipt's payment type.
     */
    private int fapiao = 0;//收款方式 默认0 现金,1银行转账
    private String order;// 标志订单号码
    /**
     * The save button rejects any entered amount larger than this.
     */
    private float price;// 标志价格

    /**
     * Account options filled from the finance-bill response.
     */
    private List<GetFinanceBillInitBean.DataBean.SelectDataVMBean> list = new ArrayList<>();
    private String skzhid;
    private String mStartDate = "";
    /**
     * Not reassigned here, so the date picker always receives an empty end date.
     */
    private String mEndDate = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_addpayshoporder);
        initUI();
        bindData();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void bindData() {
        // Runs after initUI because it writes to views that initUI looks up. The intent must carry
        // extras with a non-null "data" entry, or the calls below throw.
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        order = bundle.getString("ordernum");
        price = bundle.getFloat("price");
        bea = (ShopOrderInfoBean.DataBean) bundle.getSerializable("data");

        skdhtxt.setText(bea.getOrder().getOrderNumber());//显示收款单号
        // Example: price 12.5 shows as 12.50. Locale.CHINA keeps a dot as the decimal separator,
        // which the later Float.parseFloat of this field needs.
        AccountPayable.setText(String.format(Locale.CHINA, "%.2f",  price));//显示待收款金额
    }

    @Override
    public void initUI() {
        super.initUI();
        setTitle("新增收款单");
        mImgs = new ArrayList<>();
        // Marker for the add tile; comparing entries against it tells the tile apart from real
        // image paths.
        add = getResources().getString(R.string.cp_open_review_add);
        mImgs.add(add);
        skzhln = findViewById(R.id.skzhln);
        skzhlist = findViewById(R.id.skzhlist);
        // Restores the account number stored when the save button last passed validation.
        if (!TextUtils.isEmpty(shaPreUtil.getString("banknum"))){
            skzhlist.setText(shaPreUtil.getString("banknum"));
        }
        recycleView = findViewById(R.id.recycleView);
        adapter = new SelectImgsAdapter(mImgs, this);
        adapter.setCallback(this);
        // Drag and swipe gestures on grid items go to onItemTouchCallbackListener, which reorders
        // or removes entries in mImgs.
        helper = new DefaultItemTouchHelper(new DefaultItemTouchHelpCallback(onItemTouchCallbackListener));
        helper.attachToRecyclerView(recycleView);

        recycleView.setLayoutManager(new GridLayoutManager(this, 3));
        // Three columns, 11 dp between items, no outer margin; see SpaceItemDecoration.
        recycleView.addItemDecoration(new SpaceItemDecoration(3, 11, false));
        recycleView.setAdapter(adapter);

        skfs = findViewById(R.id.skfs);
        skfs.setOnClickListener(this);

        out_tv_ids = findViewById(R.id.out_tv_ids);
        out_tv_ids.setOnClickListener(this);

        timetxt = findViewById(R.id.timetxt);
        timetxt.setOnClickListener(this);

        skdhtxt = findViewById(R.id.skdhtxt);

        out_tv_id = findViewById(R.id.out_tv_id);
        out_tv_id.setOnClickListener(this);

        AccountPayable = findViewById(R.id.pricetxt1);

        remark = findViewById(R.id.remark);

        // The receipt date defaults to today and is sent as the create time unless the picker
        // changes it.
        mStartDate = DateTimeUtil.getCurrentDateOrTime("yyyy-MM-dd");
        timetxt.setText(mStartDate);

    }


    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.addzh:
                NewAddSKZHDialog newAdd = new NewAddSKZHDialog(activity);
                newAdd.setOrderMore(this);
                newAdd.show();
                break;
            case R.id.skfs://支付方式
                // The picked type comes back through payFapiao.
                PayShopTypeDialog payFapiaoDialog = new PayShopTypeDialog(activity, fapiao);
                payFapiaoDialog.setPayFaPiao(this);
                payFapiaoDialog.show();
                break;
            case R.id.out_tv_id:
                // The amount is validated here before QuickProductCreateSave parses it again, so a
                // non-numeric or too-large value never reaches the request. Example: price 100 and
                // input 120 shows a toast and sends nothing.
                float amount;
                try {
                    amount = Float.parseFloat(AccountPayable.getText().toString());
                } catch (NumberFormatException e) {
                    ToastUtil.showShort("请输入正确的付款金额");
                    break;
                }
                if (amount > price) {
                    ToastUtil.showShort("付款金额不能大于待付款金额");}
                else {
                    //保存后 向 外退出
                    QuickProductCreateSave(fileList);
                    // Stored as soon as the request is queued, before the server replies.
                    shaPreUtil.put("banknum",skzhlist.getText().toString());
                }
                break;
            case R.id.out_tv_ids:
                finish();
                break;
            case R.id.timetxt://账单开始日期
                // The picked date comes back through onDateRange.
                DatePickerDialog1 datePickerDialog = new DatePickerDialog1(
                        activity,
                        timetxt);
                datePickerDialog.setDatePickerCallback(this);
                datePickerDialog.bindData(mStartDate, mEndDate);
                datePickerDialog.show();
                break;
            default:
                break;
        }
    }

    @Override
    public void startDrag(SelectImgHolder holder) {
        // Lets an adapter holder start a drag through the shared touch helper.
        helper.startDrag(holder);
    }

    @Override
    public void delPicture(String url, final int position) {
        CPDialog dialog = new CPDialog(this);
        dialog.setTitle("提示");
        dialog.setMessage("确认要删除?");
        // The positive button, "取消", only closes the dialog; the negative button confirms. The
        // confirm handler removes the entry, then isNeedShowAdd restores the add tile if it was
        // gone and rebuilds fileList.
        dialog.setPositiveButton("取消", null);
        dialog.setNegativeButton("确认", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mImgs.remove(position);
                adapter.notifyItemRemoved(position);
                isNeedShowAdd();
            }
        }).show();
    }

    @Override
    public void addPicture() {
        RxPermissions rxPermissions = new RxPermissions(this);
        // The selector opens whether or not the permission is granted; the result only decides
        // whether the camera option is offered.
        rxPermissions.request(Manifest.permission.CAMERA)
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean aBoolean) {
                        Intent intent = new Intent(AddPayShopOrderActivity.this, MultiImageSelectorActivity.class);
                        intent.putExtra("show_camera", aBoolean); // 显示照相机
                        // Slots left: with only the add tile, maxImg; otherwise maxImg minus the
                        // entries plus the tile. Example: maxImg 3 with [img, add] gives 3 - 2 + 1
                        // = 2.
                        intent.putExtra("max_select_count", mImgs.size() == 1 ? maxImg : maxImg - mImgs.size() + 1); // 允许选择最大的图片数目
                        intent.putExtra("select_count_mode", 1); // 允许的选择模式（多选/单选）
                        startActivityForResult(intent, REQUEST_IMAGE);
                    }
                });
    }

    @Override
    public void onClassSelectFinish(int classId, String className) {
        // Only shows a toast; no class selection is handled here.
        ToastUtil.showShort("onClassSelectFinish");
    }

    @Override
    public void payFapiao(int Value) {//支付方式的值回显
        // Dialog values 1 and 2 map to codes 0 and 1. Any other value leaves the label, the
        // account row and the code unchanged.
        switch (Value) {
            case 1:
                skfs.setText("现金");
                skzhln.setVisibility(View.GONE);
                fapiao = 0;
                break;
            case 2:
                skfs.setText("银行转账");
                fapiao = 1;
                skzhln.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public void setpush(GetFinanceBillInitBean.DataBean.SelectDataVMBean str) {//收款帐号的获取
        // Stores the selected account's value.
        skzhid = str.getValue();
    }

    @Override
    public void mOrderMore(int ids) {
        // Only shows a toast.
        ToastUtil.showShort("刷新");
    }

    @Override
    public void onDateRange(String startDate, String endDate, TextView who) {//收款时间
        // Only the start date is used; endDate is ignored.
        timetxt.setText(startDate);
        mStartDate = startDate;
    }

    /**
     * Compresses each real image to JPEG, at most 720x960 and quality 80, into the public Pictures
     * directory, and skips the add tile. The file name uses the image's index in mImgs, so
     * reordering changes which image gets which name.
     */
    void showUrl() {
        int length = mImgs.size();
        fileList.clear();
        for (int i = 0; i < length; i++) {
            if (!mImgs.get(i).equals(add)) {
                File file = new File(mImgs.get(i));
                File newFile = new CompressHelper.Builder(this)
                        .setMaxWidth(720) // 最大宽度为720
                        .setMaxHeight(960) // 最大高度为960
                        .setQuality(80)    // 压缩质量为80
                        .setFileName("product" + i) // 设置你需要修改的文件名
                        .setCompressFormat(Bitmap.CompressFormat.JPEG) // 压缩为jpg格式
                        .setDestinationDirectoryPath(Environment.getExternalStoragePublicDirectory(
                                Environment.DIRECTORY_PICTURES).getAbsolutePath())
                        .build()
                        .compressToFile(file);
                fileList.add(newFile);
            }
        }
    }

    public void addImgs(String img) {
        // Inserts before the last entry so the add tile stays last; for example, [a, add] becomes
        // [a, b, add].
        int position = mImgs.size() - 1;
        mImgs.add(position, img);
        adapter.notifyDataSetChanged();
        isNeedShowAdd();
    }

    void isNeedShowAdd() {
        // Over the cap, the last entry, which is the add tile, is dropped; for example, maxImg 1
        // turns [img, add] into [img]. With room and no tile, the tile is appended. Both paths end
        // by rebuilding fileList.
        if (mImgs.size() > maxImg) {
            mImgs.remove(mImgs.size() - 1);
        } else if (!mImgs.contains(add)) {
            mImgs.add(add);
            adapter.notifyItemInserted(mImgs.size() - 1);
        }
        showUrl();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_IMAGE) {
            if (resultCode == RESULT_OK) {
                // Each path goes through addImgs, so the tile and fileList are updated after every
                // path.
                List<String> path = data.getStringArrayListExtra("select_result");
                for (int i = 0; i < path.size(); i++) {
                    addImgs(path.get(i));
                }
            }
        }
    }
    /**
     * Handles grid gestures; mImgs must stay in step with the adapter's positions.
     */
    private DefaultItemTouchHelpCallback.OnItemTouchCallbackListener onItemTouchCallbackListener = new DefaultItemTouchHelpCallback.OnItemTouchCallbackListener() {
        @Override
        public void onSwiped(int adapterPosition) {
            if (mImgs != null) {
                mImgs.remove(adapterPosition);
                adapter.notifyItemRemoved(adapterPosition);
                // Restores the add tile and rebuilds fileList after the removal.
                isNeedShowAdd();
                adapter.notifyDataSetChanged();
            }
        }

        @Override
        public boolean onMove(int srcPosition, int targetPosition) {
            if (mImgs != null) {
                // 更换数据源中的数据Item的位置
                if (!mImgs.get(targetPosition).equals(add)) {
                    // Adjacent swaps act like a remove and insert. For example, moving 0 to 2 in
                    // [a, b, c] gives [b, c, a].
                    if (srcPosition < targetPosition) {
                        for (int i = srcPosition; i < targetPosition; i++) {
                            Collections.swap(mImgs, i, i + 1);
                        }
                    } else {
                        for (int i = srcPosition; i > targetPosition; i--) {
                            Collections.swap(mImgs, i, i - 1);
                        }
                    }
                    // 更新UI中的Item的位置
                    adapter.notifyItemMoved(srcPosition, targetPosition);
                }
                return true;
            }
            return false;
        }

        @Override
        public void complete() {
            // Runs when a drag ends, so fileList is rebuilt once per drag instead of on every
            // move.
            adapter.notifyDataSetChanged();
            showUrl();
        }

    };
    //初始化收款帐号
    retrofit2.Callback<GetFinanceBillInitBean> getFinanceBillListBeanCallback = new retrofit2.Callback<GetFinanceBillInitBean>() {
        @Override
        public void onResponse(Call<GetFinanceBillInitBean> call, Response<GetFinanceBillInitBean> response) {
            closeProgressDialog();
            GetFinanceBillInitBean bean = response.body();
            // A null body means no parsed response, for example on a non-2xx status.
            if (bean == null) {
                TipsDialog.showTipsDialogSingle(activity, "提示", "服务器异常");
                return;
            }
            if (bean.isIsError()) {
                TipsDialog.showTipsDialogSingle(activity, "提示", bean.getMessage());
            }

            // Replaces the order number shown by bindData with the server's.
            skdhtxt.setText(bean.getData().getOrderNumber());//收款单号绑定数据
            list = bean.getData().getSelectDataVM();//收款帐号详情数据数据
        }

        @Override
        public void onFailure(Call<GetFinanceBillInitBean> call, Throwable t) {
            closeProgressDialog();
        }
    };

    /**
     * Posts OrderMNumber to the finance-bill init endpoint. The callback above closes the progress
     * dialog in both branches and fills skdhtxt and list.
     */
    private void getFinanceBillList(String  OrderMNumber) {
        showProgressDialog();
        Map<String, Object> param = new HashMap<>();
        param.put("OrderMNumber", OrderMNumber);

        TMServerApi serverApi = retrofit.create(TMServerApi.class);
        Call<GetFinanceBillInitBean> getFinanceBillListCall = serverApi.GetFinanceBillInitCall(getHeader(), param);
        getFinanceBillListCall.enqueue(getFinanceBillListBeanCallback);
    }

    //返回值json
    retrofit2.Callback<QuickProductCreateSaveBean> quickProductCreateSaveBeanCallback = new retrofit2.Callback<QuickProductCreateSaveBean>() {
        @Override
        public void onResponse(Call<QuickProductCreateSaveBean> call, Response<QuickProductCreateSaveBean> response) {
            closeProgressDialog();
            QuickProductCreateSaveBean bean = response.body();
            if (bean == null) {
                TipsDialog.showTipsDialogSingle(activity, "提示", "服务器异常");
                return;
            }
            // A server-reported error keeps the form open so the user can retry.
            if (bean.isIsError()) {
                TipsDialog.showTipsDialogSingle(activity, "提示", bean.getMessage());
                return;
            }

            ToastUtil.showShort(bean.getMessage());

            // The form closes only after a successful save.
            finish();

        }

        @Override
        public void onFailure(Call<QuickProductCreateSaveBean> call, Throwable t) {
            closeProgressDialog();
            TipsDialog.showTipsDialogSingle(activity, "提示", "网络异常，收款单未保存");
        }
    };

    /**
     * Builds the receipt from the order in bea and the form fields, sends it as JSON in a form
     * field, and attaches each file as a part.
     */
    private void QuickProductCreateSave(List<File> listfile) {
        showProgressDialog();
        LSReceiptAddBean bean = new LSReceiptAddBean();
        bean.setLsorder_id(bea.getOrder().getId());// 主键ID
        bean.setPrice( Float.valueOf(AccountPayable.getText().toString()));//本次付款金额
        // Payment type goes as text: "0" for cash, "1" for bank transfer.
        bean.setPaymenttype(fapiao+"");// 收款方式
        bean.setOrderMNumber(bea.getOrder().getOrderMNumber());//单据编号
        bean.setOrderNumber(bea.getOrder().getOrderNumber());//流水单号
        bean.setRemark(remark.getText().toString());//摘要
        bean.setCreateTime(mStartDate);//生成时间
        bean.setBankAccount(skzhlist.getText().toString());//银行户口

        Gson gson = new Gson();
        Map<String, Object> map = new HashMap<>();
        String json2 = gson.toJson(bean);
        json2 = json2.replace("\r|\n", "");
        map.put("fn_FinanceBillVMJsonData", json2);

        Map<String, RequestBody> map1 = new HashMap<>();

        // Key example: the second file, named n, gives data__2"; filename="n1. The key closes the
        // name quote and adds a filename attribute, so a header written as name="key" gains a file
        // name.
        for (int i = 0; i < listfile.size(); i++) {
            RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), listfile.get(i));
            // Files named exactly tianjia are skipped. Numbering still follows the list index, so
            // a skip leaves a gap.
            if (!listfile.get(i).getName().equals("tianjia")) {
                // 图片编号从1开始，文件名拼接在分段名中
                map1.put("data__" + (i + 1) + "\"; filename=\"" + listfile.get(i).getName() + i, requestBody);

            }
        }
        // A single entry in mImgs also sends the JSON as a part. That entry is either the lone add
        // tile or, with maxImg 1, one image.
        if (mImgs.size() == 1) {
            map1.put("fn_FinanceBillVMJsonData", RequestBody.create(MediaType.parse("multipart/form-data"), json2));
        }
        TMServerApi serverApi = retrofit.create(TMServerApi.class);
        Call<QuickProductCreateSaveBean> QuickProductCreateSavecall = serverApi.LSReceiptAddCall(getHeader(), map, map1);
        QuickProductCreateSavecall.enqueue(quickProductCreateSaveBeanCallback);
    }


    /**
     * Splits the spacing across grid columns so every gap between neighbours equals spacing; with
     * includeEdge, the outer edges get it too.
     */
    public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
        private int spanCount;
        private int spacing;
        private boolean includeEdge;

        public SpaceItemDecoration(int spanCount, int spacing, boolean includeEdge) {
            this.spanCount = spanCount;
            // Given in dp and stored as pixels via SystemUtil.dpToPx.
            this.spacing = SystemUtil.dpToPx(AddPayShopOrderActivity.this, spacing);
            this.includeEdge = includeEdge;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            int position = parent.getChildAdapterPosition(view);
            int column = position % spanCount;
            if (includeEdge) {
                // Example with spacing 33 px and 3 columns: column 0 gets left 33 and right 11,
                // column 1 left 22 and right 22, column 2 left 11 and right 33. Gaps are 11+22 =
                // 33, and the outer edges are 33.
                outRect.left = spacing - column * spacing / spanCount;
                outRect.right = (column + 1) * spacing / spanCount;
                if (position < spanCount) {
                    outRect.top = spacing;
                }
                outRect.bottom = spacing;
            } else {
                // Example with spacing 33 px: column 0 gets left 0 and right 22, column 1 left 11
                // and right 11, column 2 left 22 and right 0. Each gap is 33, and every item gives
                // up the same 22 px of width.
                outRect.left = column * spacing / spanCount;
                outRect.right = spacing - (column + 1) * spacing / spanCount;
                // Only rows after the first get top spacing, so the grid has no gap above it.
                if (position >= spanCount) {
                    outRect.top = spacing;
                }
            }
        }
    }
}
