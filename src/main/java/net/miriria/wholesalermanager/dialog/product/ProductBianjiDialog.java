/*
 * Edits one existing product in a bottom-anchored dialog. bindData fetches the product by id and
 * fills the name and subtitle fields, the class and brand labels, the four tag buttons and the two
 * switches. Class and brand are picked in child dialogs, and the brand picker opens only after a
 * class id is set. Images pass through three lists: list holds images known to the server,
 * finallist holds the order that is saved, and mImgs holds local paths the host returns through
 * OpenCamera, which are compressed and uploaded before their server ids are appended to list.
 * Saving serialises the fields plus finallist into BianjiProduct JSON, and both save and upload
 * read dataBean, so bindData's response must arrive first.
 */
package net.miriria.wholesalermanager.dialog.product;

import android.Manifest;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Environment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import com.google.gson.Gson;
import com.nanchen.compresshelper.CompressHelper;
import com.tbruyelle.rxpermissions.RxPermissions;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.miriria.wholesalermanager.R;
import net.miriria.wholesalermanager.adapter.GridAdapter;
import net.miriria.wholesalermanager.adapter.SelectImgsAdapter;
import net.miriria.wholesalermanager.adapter.holder.SelectImgHolder;
import net.miriria.wholesalermanager.adapter.product.ProductBianjiAdapter;
import net.miriria.wholesalermanager.api.TMServerApi;
import net.miriria.wholesalermanager.base.App;
import net.miriria.wholesalermanager.base.basedialog.HtBaseDialog;
import net.miriria.wholesalermanager.bean.BianjiProduct;
import net.miriria.wholesalermanager.bean.ImageModel;
import net.miriria.wholesalermanager.bean.result.GetShopBehalfProductClassBean;
import net.miriria.wholesalermanager.bean.result.QuickProductEditSaveBean;
import net.miriria.wholesalermanager.bean.result.QuickProductImgUploadSaveBean;
import net.miriria.wholesalermanager.bean.result.product.ProductInfoBean;
import net.miriria.wholesalermanager.bean.result.product.ProductListBean;
import net.miriria.wholesalermanager.dialog.CPDialog;
import net.miriria.wholesalermanager.dialog.TipsDialog;
import net.miriria.wholesalermanager.util.FinalKit;
import net.miriria.wholesalermanager.util.RetrofitUtil;
import net.miriria.wholesalermanager.util.SystemUtil;
import net.miriria.wholesalermanager.util.ToastUtil;
import net.miriria.wholesalermanager.util.help.DefaultItemTouchHelpCallback;
import net.miriria.wholesalermanager.util.help.DefaultItemTouchHelper;
import net.miriria.wholesalermanager.view.ContactSortModel;
import net.miriria.wholesalermanager.view.GridViewForScrollView;
import net.miriria.wholesalermanager.widget.ListViewForScrollView;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.http.HeaderMap;

import rx.functions.Action1;

/**
 * Implements the adapter and child-dialog callback interfaces itself, so each adapter and child
 * dialog it creates reports back into this same instance and its shared lists.
 */
public class ProductBianjiDialog extends HtBaseDialog implements SelectImgsAdapter.Callback, GridAdapter.PushUI, ProductBianjiImageDialog.SeletImage, ClassDialog2.ClassDialogCallback, ProductBianjiPinpaiDialog.PushPinPai, ProductbjYkDialog.SeletImage,ProductBianjiImageDialog1.SeletImage {
    private int styleHigColor = Color.parseColor("#228b22");
    private int styleDefColor = Color.parseColor("#ff0000");
    private TextView pinpai,fenlei,cxbq,rmbq,xpbq,tjbq,titleView,bianjiimg;
    private Switch mbtn1,mbtn2;
    private EditText txt1,txt2;
    private ListViewForScrollView list_view;
    private ProductBianjiAdapter productBianjiAdapter;//商品详情
    private ImageView close_iv_id;
    /**
     * Upper bound on mImgs used by isNeedShowAdd, which drops the last entry once the list grows
     * past it.
     */
    private int maxImg=8;
    private SelectImgsAdapter adapter;
    private RecyclerView recycleView;
    private GridViewForScrollView gridViewForScrollView;
    private GridAdapter gridAdapter;
    /**
     * Local image paths shown by SelectImgsAdapter and changed by drag, swipe and delete; setData
     * replaces the reference with the list the host returns.
     */
    private List<String> mImgs;
    /**
     * Marker entry in mImgs: entries equal to it are never compressed, and a drag onto it is not
     * applied.
     */
    private String add;
    private DefaultItemTouchHelper helper;
    private static final int SAVE_SUCCESS = 0;
    private static final int SAVE_FAILURE = 1;
    private static final int SAVE_BEGIN = 2;
    private static final int REQUEST_IMAGE = 1001;
    /**
     * Compressed copies of the mImgs paths, rebuilt from scratch by both setData and showUrl.
     */
    private List<File> fileList = new ArrayList<>();
    /**
     * Host callback; while it is null, camera requests are dropped and a successful save only
     * closes the dialog.
     */
    private OpenCamera openCamera;
    private List<ImageModel> imageModelList = new ArrayList<>();
    /**
     * Images shown in the grid and handed to the child image dialogs; filled from the product
     * response and appended to after each upload.
     */
    private List<ImageModel> list=new ArrayList<>();
    /**
     * Image order that QuickProductEditSavePost sends; each entry's position gives its
     * DisplayOrder.
     */
    private List<ImageModel> finallist=new ArrayList<>();
    /**
     * Stays null until the product response arrives; QuickProductEditSavePost refuses to save
     * while it is null.
     */
    private ProductInfoBean.DataBean dataBean;
    private List<ProductInfoBean.DataBean.ProductStyleListBean> productStyleListBeans = new ArrayList<>();
    /**
     * 0 means no class is chosen, which blocks the brand picker; onClassSelectFinish also sets it
     * back to 0 when the picked class name is empty.
     */
    private int mClassId = 0;
    private String mClassName = "";
    private Map<String, String> header = new HashMap<>();
    private List<GetShopBehalfProductClassBean.DataBean> dataBeanList = new ArrayList<>();
    /**
     * Brand id sent on save; it is cleared to 0 whenever the class changes, because brands are
     * listed per class.
     */
    private int pinpaiid;
    /**
     * Tag number 1 to 4 set by setBiaoqian, or whatever tag value the server sent.
     */
    private int bqflag=0; //标签
    /**
     * 1 while switch1 is on and 0 while it is off, matching the FreeMail value read from the
     * server.
     */
    private int byflag = 0;
    /**
     * 2 while switch2 is on and 0 while it is off, matching the SaleSource value read from the
     * server.
     */
    private int smflag = 0;

    /**
     * header is stored before initUI runs, so the class-list request that initUI starts carries
     * the caller's headers.
     */
    public ProductBianjiDialog(Activity activity, Map<String, String> header) {
        super(activity, R.layout.dialog_product_bianji);
        setOffset(1, 0.90f, 0, 0);
        setGravity(Gravity.BOTTOM);
        this.header = header;
        initUI();
    }

    @Override
    public void initUI() {
        TextView save_tv_id=dialog.findViewById(R.id.save_tv_id);
        save_tv_id.setOnClickListener(this);
        bianjiimg=dialog.findViewById(R.id.bianjiimg);
        bianjiimg.setOnClickListener(this);
        mbtn1=dialog.findViewById(R.id.switch1);
        // Android fires this listener whenever the checked state changes, including when the
        // product response calls setChecked, so byflag and the switch stay in step.
        mbtn1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked){
                    byflag=1;
                }else {
                    byflag=0;
                }
            }
        });
        mbtn2=dialog.findViewById(R.id.switch2);
        mbtn2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked){
                    // Stores 2 rather than 1, so the value sent on save matches the SaleSource
                    // codes handled in the product response.
                    smflag=2;
                }else {
                    smflag=0;
                }
            }
        });
        xpbq=dialog.findViewById(R.id.xpbq);
        xpbq.setOnClickListener(this);
        tjbq=dialog.findViewById(R.id.tjbq);
        tjbq.setOnClickListener(this);
        rmbq=dialog.findViewById(R.id.rmbq);
        rmbq.setOnClickListener(this);
        cxbq=dialog.findViewById(R.id.cxbq);
        cxbq.setOnClickListener(this);
        fenlei=dialog.findViewById(R.id.fenlei);
        fenlei.setOnClickListener(this);
        pinpai=dialog.findViewById(R.id.pinpai);
        pinpai.setOnClickListener(this);
        txt1=dialog.findViewById(R.id.bjtxt1);
        txt2=dialog.findViewById(R.id.bjtxt2);
        list_view=dialog.findViewById(R.id.list_view1);
        productBianjiAdapter=new ProductBianjiAdapter(activity,productStyleListBeans);
        list_view.setAdapter(productBianjiAdapter);
        close_iv_id=dialog.findViewById(R.id.close_iv_id);
        close_iv_id.setOnClickListener(this);
        //商品图标
        recycleView = dialog.findViewById(R.id.recycleView);
        gridViewForScrollView=dialog.findViewById(R.id.gridViewForScrollView);
        // The grid first shows list; seleImage2 later swaps in a new adapter backed by finallist.
        gridAdapter=new GridAdapter(activity,list);
        gridAdapter.setPushUI(this);
        gridViewForScrollView.setAdapter(gridAdapter);
        mImgs = new ArrayList<>();
        // SelectImgsAdapter receives the same list object as mImgs, so the removals and swaps
        // below are what it displays.
        adapter = new SelectImgsAdapter(mImgs, activity);
        adapter.setCallback(this);

        //拖拽
        DefaultItemTouchHelpCallback callback = new DefaultItemTouchHelpCallback(this.onItemTouchCallbackListener);
        helper = new DefaultItemTouchHelper(callback);
        helper.attachToRecyclerView(recycleView);
        // The 4 columns here must match the spanCount passed to SpaceItemDecoration, or the gaps
        // are computed for the wrong column.
        recycleView.setLayoutManager(new GridLayoutManager(activity, 4));
        recycleView.addItemDecoration(new SpaceItemDecoration(4, 11, false));
        recycleView.setAdapter(adapter);
        // Until this response arrives, dataBeanList is still the initial empty list, so the class
        // picker opened from fenlei shows nothing.
        getClassList();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.save_tv_id:
                QuickProductEditSavePost();
                break;
            case R.id.close_iv_id:
                close();
                break;
            case R.id.bianjiimg:
                setShowBjTk(list);
                break;
            // Braces give dialog2 its own scope inside the switch.
            case R.id.fenlei: {
                ClassDialog2 dialog2 = new ClassDialog2(activity);
                dialog2.setClassDialogCallback(this);
                dialog2.setClassList(dataBeanList);
                dialog2.setSelectClass(mClassId, mClassName);
                dialog2.show();
                break;
            }
            case R.id.pinpai:
                // ProductBianjiPinpaiDialog is built with mClassId, so without a class the handler
                // shows a toast and returns without opening anything.
                if (mClassId == 0) {
                    ToastUtil.showShort("请选择分类");
                    return;
                }
                ProductBianjiPinpaiDialog productBianjiPinpaiDialog = new ProductBianjiPinpaiDialog(activity, header, mClassId);
                productBianjiPinpaiDialog.setOnPushPinPai(this);
                productBianjiPinpaiDialog.show();
                break;
            // Button to tag number mapping: xpbq is 2, tjbq is 1, cxbq is 3 and rmbq is 4, the
            // same numbers setBiaoqian uses to decide which button to highlight.
            case R.id.xpbq:
                setBiaoqian(2);
                break;
            case R.id.tjbq:
                setBiaoqian(1);
                break;
            case R.id.rmbq:
                setBiaoqian(4);
                break;
            case R.id.cxbq:
                setBiaoqian(3);
                break;
        }
    }

    /**
     * Gives the button for tag no the blue background and text and turns the other three gray.
     * bqflag is stored even when no is outside 1 to 4; for example, a server tag of 0 highlights
     * nothing and is sent back as 0 on save.
     */
    public void setBiaoqian(int no){
        switch (no){
            case 1:
                xpbq.setBackground(activity.getResources().getDrawable(R.drawable.btnbackggray1));
                xpbq.setTextColor(activity.getResources().getColor(R.color.color_000000));
                cxbq.setBackground(activity.getResources().getDrawable(R.drawable.btnbackggray1));
                cxbq.setTextColor(activity.getResources().getColor(R.color.color_000000));
                tjbq.setBackground(activity.getResources().getDrawable(R.drawable.btnbackgblue1));
                tjbq.setTextColor(activity.getResources().getColor(R.color.color_325ae0));
                rmbq.setBackground(activity.getResources().getDrawable(R.drawable.btnbackggray1));
                rmbq.setTextColor(activity.getResources().getColor(R.color.color_000000));
                break;
            case 2:
                xpbq.setBackground(activity.getResources().getDrawable(R.drawable.btnbackgblue1));
                xpbq.setTextColor(activity.getResources().getColor(R.color.color_325ae0));
                cxbq.setBackground(activity.getResources().getDrawable(R.drawable.btnbackggray1));
                cxbq.setTextColor(activity.getResources().getColor(R.color.color_000000));
                tjbq.setBackground(activity.getResources().getDrawable(R.drawable.btnbackggray1));
                tjbq.setTextColor(activity.getResources().getColor(R.color.color_000000));
                rmbq.setBackground(activity.getResources().getDrawable(R.drawable.btnbackggray1));
                rmbq.setTextColor(activity.getResources().getColor(R.color.color_000000));
                break;
            case 3:
                xpbq.setBackground(activity.getResources().getDrawable(R.drawable.btnbackggray1));
                xpbq.setTextColor(activity.getResources().getColor(R.color.color_000000));
                cxbq.setBackground(activity.getResources().getDrawable(R.drawable.btnbackgblue1));
                cxbq.setTextColor(activity.getResources().getColor(R.color.color_325ae0));
                tjbq.setBackground(activity.getResources().getDrawable(R.drawable.btnbackggray1));
                tjbq.setTextColor(activity.getResources().getColor(R.color.color_000000));
                rmbq.setBackground(activity.getResources().getDrawable(R.drawable.btnbackggray1));
                rmbq.setTextColor(activity.getResources().getColor(R.color.color_000000));
                break;
            case 4:
                xpbq.setBackground(activity.getResources().getDrawable(R.drawable.btnbackggray1));
                xpbq.setTextColor(activity.getResources().getColor(R.color.color_000000));
                cxbq.setBackground(activity.getResources().getDrawable(R.drawable.btnbackggray1));
                cxbq.setTextColor(activity.getResources().getColor(R.color.color_000000));
                tjbq.setBackground(activity.getResources().getDrawable(R.drawable.btnbackggray1));
                tjbq.setTextColor(activity.getResources().getColor(R.color.color_000000));
                rmbq.setBackground(activity.getResources().getDrawable(R.drawable.btnbackgblue1));
                rmbq.setTextColor(activity.getResources().getColor(R.color.color_325ae0));
                break;
        }
        bqflag=no;
    }
    /**
     * Entry point after construction: replaces the stored headers and loads the chosen row's
     * product by its id.
     */
    public void bindData(@HeaderMap Map<String, String> header, ProductListBean.DataBean.RowsBean productListBean) {
        this.header = header;
        getProductInfo(header, productListBean.getProduct_Id());
    }

    /**
     * Shows the progress dialog, which both branches of productInfoBeanCallback close, then posts
     * the product id under the key productid.
     */
    private void getProductInfo(@HeaderMap Map<String, String> header, int productId) {
        showProgressDialog();
        Map<String, Object> param = new HashMap<>();
        param.put("productid", productId);
        Retrofit retrofit = RetrofitUtil.newInstance().getRetrofit();
        TMServerApi serverApi = retrofit.create(TMServerApi.class);
        Call<ProductInfoBean> productInfoBeanCall = serverApi.getProductInfo(header, param);
        productInfoBeanCall.enqueue(productInfoBeanCallback);
    }
    /**
     * Applies the product response: error responses show a tips dialog, and success fills the
     * image lists and every edit control.
     */
    Callback<ProductInfoBean> productInfoBeanCallback = new Callback<ProductInfoBean>() {
        @Override
        public void onResponse(Call<ProductInfoBean> call, Response<ProductInfoBean> response) {
            closeProgressDialog();
            ProductInfoBean bean = response.body();
            // list is cleared before the body is checked, so a failed reload still leaves the
            // image list empty.
            list.clear();
            if (bean == null) {
                TipsDialog.showTipsDialogSingle(activity, FinalKit.getString(R.string.dialog_tips), FinalKit.getString(R.string.server_errro));
                return;
            }
            if (bean.isIsError()) {
                TipsDialog.showTipsDialogSingle(activity, FinalKit.getString(R.string.dialog_tips), bean.getMessage());
            } else {
                dataBean=bean.getData();
                if (dataBean==null){
                    return;
                }
                //轮播图
                List<ProductInfoBean.DataBean.ProductImageListBean> listBeans=dataBean.getProductImageList();
                // Each server image becomes an ImageModel keeping its URL and id in server order;
                // the id lets the image be matched when it is saved back.
                for (ProductInfoBean.DataBean.ProductImageListBean beans1:listBeans){
                    ImageModel imageModels1=new ImageModel();
                    imageModels1.setImageUrl(beans1.getImgUrl());
                    imageModels1.setId(beans1.getId());
                    list.add(imageModels1);
                }
                // finallist starts as a copy of the loaded images, so saving without touching the
                // images sends them back in the same order.
                finallist.addAll(list);
                gridAdapter.notifyDataSetChanged();
                txt1.setText(dataBean.getName());
                txt2.setText(dataBean.getSubTitle());
                mClassId=dataBean.getCloudClass_Id();
                mClassName=dataBean.getCloudClassName();
                pinpaiid=dataBean.getCloudBrand_Id();
                pinpai.setText(dataBean.getCloudBrandName());
                fenlei.setText(mClassName);
                // Highlights the tag button that matches the stored tag and copies the tag into
                // bqflag.
                setBiaoqian(dataBean.getTag());
                byflag=dataBean.getFreeMail();
                // Only 1 and 0 move the switch; any other FreeMail value leaves the switch as it
                // was while byflag keeps the server value.
                switch (byflag) {
                    case 1:
                        mbtn1.setChecked(true);
                        break;
                    case 0:
                        mbtn1.setChecked(false);
                        break;
                }
                smflag=dataBean.getSaleSource();
                // Only 2 and 0 move switch2; any other SaleSource value is kept in smflag without
                // changing the switch.
                switch (smflag){
                    case 2:
                        mbtn2.setChecked(true);
                        break;
                    case 0:
                        mbtn2.setChecked(false);
                        break;
                }
            }
        }

        @Override
        public void onFailure(Call<ProductInfoBean> call, Throwable t) {
            closeProgressDialog();
        }
    };
    /**
     * Loads the classes offered to ClassDialog2; the callback filters the result before storing
     * it.
     */
    private void getClassList() {
        Retrofit retrofit = RetrofitUtil.newInstance().getRetrofit();
        TMServerApi serverApi = retrofit.create(TMServerApi.class);
        Call<GetShopBehalfProductClassBean> classListBeanCall = serverApi.GetShopBehalfProductClass(header);
        classListBeanCall.enqueue(classListBeanCallback);
    }
    Callback<GetShopBehalfProductClassBean> classListBeanCallback = new Callback<GetShopBehalfProductClassBean>() {
        @Override
        public void onResponse(Call<GetShopBehalfProductClassBean> call, Response<GetShopBehalfProductClassBean> response) {
            GetShopBehalfProductClassBean bean = response.body();
            if (bean == null) {
                ToastUtil.showShort("获取数据失败");
                return;
            }
            dataBeanList = bean.getData();
            if (dataBeanList != null) {
                // The i-- after each removal re-checks the same index, which now holds the next
                // element. For example, [A, 未分类, 未分类, B]: i=1 removes one, i returns to 1 and
                // removes the second, leaving [A, B].
                for (int i = 0; i < dataBeanList.size(); i++) {
                    if (dataBeanList.get(i).getName().equals("未分类")) {
                        dataBeanList.remove(i);
                        i--;
                    }
                }
            } else {
                ToastUtil.showShort("获取数据失败");
            }
        }

        @Override
        public void onFailure(Call<GetShopBehalfProductClassBean> call, Throwable t) {
            closeProgressDialog();
            ToastUtil.showShort("网络加载失败");
        }
    };
    /**
     * Receives the ids and URLs of the uploaded images, appends them to list, makes finallist an
     * exact copy of list, and reopens the image dialog on list.
     */
    Callback<List<QuickProductImgUploadSaveBean>> quickProductCreateSaveBeanCallback = new Callback<List<QuickProductImgUploadSaveBean>>() {
        @Override
        public void onResponse(Call<List<QuickProductImgUploadSaveBean>> call, Response<List<QuickProductImgUploadSaveBean>> response) {
            List<QuickProductImgUploadSaveBean> bean = response.body();
            if (bean == null) {
                ToastUtil.showShort(FinalKit.getString(R.string.server_errro));
                return;
            }
            for (int i = 0; i < bean.size(); i++) {
                ImageModel imageModel=new ImageModel();
                imageModel.setImageUrl(bean.get(i).getImgUrl());
                imageModel.setId(bean.get(i).getId());
                list.add(imageModel);
            }
            // Clearing finallist first means any order set earlier through seleImage2 is replaced
            // by list's order.
            finallist.clear();
            finallist.addAll(list);
            setShowBjTk(list);
        }

        @Override
        public void onFailure(Call<List<QuickProductImgUploadSaveBean>> call, Throwable t) {
            ToastUtil.showShort(t.getMessage());
        }
    };

    /**
     * After a successful save the host is notified through pushUi when set, and the dialog closes
     * either way; errors keep it open with a tips dialog.
     */
    Callback<QuickProductEditSaveBean> QuickProductEditSaveCallBack = new Callback<QuickProductEditSaveBean>() {
        @Override
        public void onResponse(Call<QuickProductEditSaveBean> call, Response<QuickProductEditSaveBean> response) {
            closeProgressDialog();
            QuickProductEditSaveBean bean = response.body();
            if (bean == null) {
                TipsDialog.showTipsDialogSingle(activity, "提示", "服务器异常！");
                return;
            }
            if (bean.isIsError()) {
                TipsDialog.showTipsDialogSingle(activity, "提示", bean.getMessage());
            } else {
                if (openCamera != null) {
                    ToastUtil.showShort(bean.getMessage());
                    openCamera.pushUi();
                }
                close();
            }
        }

        @Override
        public void onFailure(Call<QuickProductEditSaveBean> call, Throwable t) {
            closeProgressDialog();
        }
    };


    /** 条目拖拽回调接口 **/
    private DefaultItemTouchHelpCallback.OnItemTouchCallbackListener onItemTouchCallbackListener = new DefaultItemTouchHelpCallback.OnItemTouchCallbackListener() {
        // Removes the swiped path from mImgs and animates only that row away.
        @Override
        public void onSwiped(int adapterPosition) {

            if (mImgs != null) {
                mImgs.remove(adapterPosition);
                adapter.notifyItemRemoved(adapterPosition);
            }
        }

        @Override
        public boolean onMove(int srcPosition, int targetPosition) {
            if (mImgs != null) {
                String url = mImgs.get(targetPosition);
                // 更换数据源中的数据Item的位置
                if (!url.equals(add)) {
                    if (srcPosition < targetPosition) {
                        for (int i = srcPosition; i < targetPosition; i++) {
                            Collections.swap(mImgs, i, i + 1);
                        }
                    } else {
                        for (int i = srcPosition; i > targetPosition; i--) {
                            Collections.swap(mImgs, i, i - 1);
                        }
                    }
                    adapter.notifyItemMoved(srcPosition, targetPosition);

                }
                return true;
            }
            return false;
        }

        @Override
        public void complete() {
            adapter.notifyDataSetChanged();
            showUrl();
        }
    };

    /** RecyclerView间距设置 **/
    public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

        private int spanCount;
        private int spacing;
        private boolean includeEdge;

        public SpaceItemDecoration(int spanCount, int spacing, boolean includeEdge) {
            this.spanCount = spanCount;
            // spacing arrives in dp and is converted to pixels once, here, so getItemOffsets works
            // in pixels.
            this.spacing = SystemUtil.dpToPx(activity, spacing);
            this.includeEdge = includeEdge;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            int position = parent.getChildAdapterPosition(view); // item position
            int column = position % spanCount; // item column

            if (includeEdge) {
                outRect.left = spacing - column * spacing / spanCount; // spacing - column * ((1f / spanCount) * spacing)
                outRect.right = (column + 1) * spacing / spanCount; // (column + 1) * ((1f / spanCount) * spacing)

                // With edges included, only the first row gets a top gap and every cell gets a
                // bottom gap.
                if (position < spanCount) { // top edge
                    outRect.top = spacing;
                }
                outRect.bottom = spacing; // item bottom
            } else {
                outRect.left = column * spacing / spanCount; // column * ((1f / spanCount) * spacing)
                outRect.right = spacing - (column + 1) * spacing / spanCount; // spacing - (column + 1) * ((1f / spanCount) * spacing)
                // Without edges, only rows after the first get a top gap, so there is none above
                // the grid or below its last row.
                if (position >= spanCount) {
                    outRect.top = spacing; // item top
                }
            }
        }
    }

    @Override
    public void startDrag(SelectImgHolder holder) {
        helper.startDrag(holder);
    }

    @Override
    public void delPicture(String url, final int position) {
        CPDialog dialog = new CPDialog(activity);
        dialog.setTitle("提示");
        dialog.setMessage("确认要删除?");
        dialog.setPositiveButton("取消", null);
        dialog.setNegativeButton("确认", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mImgs.remove(position);
                adapter.notifyItemRemoved(position);
                isNeedShowAdd();
            }
        }).show();

    }

    @Override
    public void addPicture() {
        RxPermissions rxPermissions = new RxPermissions(activity);
        rxPermissions.request(Manifest.permission.CAMERA).subscribe(new Action1<Boolean>() {
            @Override
            public void call(Boolean granted) {
                if (openCamera != null)
                    openCamera.openCamera(granted, mImgs.size(), mImgs);
            }
        });
    }

    /**
     * The host hands back the new path list. Every path except add is compressed to a JPEG of at
     * most 720x960 at quality 80, named product plus its index, in the public Pictures directory,
     * and the whole batch is uploaded. Files with the same index are rewritten on later calls.
     */
    public void setData(List<String> newImgs) {
        mImgs = newImgs;
        fileList.clear();
        for (int j = 0; j < mImgs.size(); j++) {
            if (!mImgs.get(j).equals(add)) {
                File file = new File(mImgs.get(j));
                File newFile = new CompressHelper.Builder(activity)
                        .setMaxWidth(720)
                        .setMaxHeight(960)
                        .setQuality(80)
                        .setFileName("product" + j)
                        .setCompressFormat(Bitmap.CompressFormat.JPEG)
                        .setDestinationDirectoryPath(Environment
                                .getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath())
                        .build()
                        .compressToFile(file);
                fileList.add(newFile);
            }
        }
        QuickProductImgUploadSavepost(fileList);

    }
    /**
     * 上传商品图片
     *
     * @param fileList
     */
    public void QuickProductImgUploadSavepost(List<File> fileList) {
        // Only the product id goes into ProductJsonData here, so dataBean must already be loaded.
        BianjiProduct bianjiProduct=new BianjiProduct();
        BianjiProduct.PFProductVM bean=new BianjiProduct.PFProductVM();
        bean.setId(dataBean.getId());
        bianjiProduct.setProductVM(bean);
        Gson gson = new Gson();
        Map<String, Object> params = new HashMap<>();

        params.put("ProductJsonData", gson.toJson(bianjiProduct).replace("\r|\n",""));

        Map<String, RequestBody> parts = new HashMap<>();
        for (int i = 0; i < fileList.size(); i++) {
            RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), fileList.get(i));
            if (!fileList.get(i).getName().equals("tianjia")){
                // The part key carries the quoted filename so that it ends up in the part's
                // Content-Disposition header. Example: index 0, file name x gives key data__1";
                // filename="x0. Files named tianjia are skipped.
                parts.put("data__" +(i+1)+ "\"; filename=\"" + fileList.get(i).getName()+i, requestFile);

            }
        }
        Retrofit retrofit = RetrofitUtil.newInstance().getRetrofit();
        TMServerApi serverApi = retrofit.create(TMServerApi.class);
        Call<List<QuickProductImgUploadSaveBean>> QuickProductCreateSavecall = serverApi.QuickProductImgUploadSave(header, params, parts);
        QuickProductCreateSavecall.enqueue(quickProductCreateSaveBeanCallback);

    }
    /**
     * Builds the full edit payload from the current field values and finallist and posts it; a
     * null dataBean gets a toast instead and nothing is sent.
     */
    private void QuickProductEditSavePost() {
        if (dataBean == null) {
            ToastUtil.showShort("获取数据失败");
            return;
        }
        showProgressDialog();
        BianjiProduct bianjiProduct=new BianjiProduct();
        bianjiProduct.setTag(bqflag);
        bianjiProduct.setFreeMail(byflag);
        bianjiProduct.setSaleSource(smflag);
        bianjiProduct.setImgFlag(0);
        BianjiProduct.PFProductVM bean=new BianjiProduct.PFProductVM();
        bean.setId(dataBean.getId());
        bean.setCloudBrand_Id(pinpaiid);
        bean.setCloudClass_Id(mClassId);
        bean.setCloudClassName(mClassName);
        List<BianjiProduct.PFProductVM.PFProduct_Image_MappingVM> imgLt = new ArrayList<>();
        for (int i=0;i<finallist.size();i++){
            // Entries with the URL tianjia are skipped but still use up an index, so DisplayOrder
            // follows the position in finallist plus one: [a, tianjia, b] sends orders 1 and 3.
            if (!finallist.get(i).getImageUrl().equals("tianjia")) {
                BianjiProduct.PFProductVM.PFProduct_Image_MappingVM pImage = new BianjiProduct.PFProductVM.PFProduct_Image_MappingVM();
                pImage.setDBState(1);
                pImage.setId(finallist.get(i).getId());
                pImage.setDisplayOrder(i+1);
                // Every occurrence of App.imageIP is removed, so a full URL made from App.imageIP
                // plus a path is sent as just the path.
                String imgUrl=finallist.get(i).getImageUrl().replace(App.imageIP,"");
                pImage.setImgUrl(imgUrl);
                pImage.setProduct_Id(dataBean.getId());
                imgLt.add(pImage);
            }
        }
        bean.setProductImageList(imgLt);
        bean.setName(txt1.getText().toString());
        bean.setSubTitle(txt2.getText().toString());
        bianjiProduct.setProductVM(bean);
        Gson gson = new Gson();
        Map<String, RequestBody> map3 = new HashMap<>();
        // The JSON goes as a single form part named ProductJsonData, not as a plain field like the
        // upload's params map.
        RequestBody productJsonData = RequestBody.create(MediaType.parse("multipart/form-data"), gson.toJson(bianjiProduct).replace("\r|\n",""));
        map3.put("ProductJsonData", productJsonData);

        Retrofit retrofit = RetrofitUtil.newInstance().getRetrofit();
        TMServerApi serverApi = retrofit.create(TMServerApi.class);
        Call<QuickProductEditSaveBean> QuickProductEditSave = serverApi.QuickProductEditSave(header, map3);
        QuickProductEditSave.enqueue(QuickProductEditSaveCallBack);
    }

    /**
     * More than maxImg entries drops only the last one; for example, 9 paths become 8. Otherwise,
     * if the add marker is absent, the paths are recompressed.
     */
    void isNeedShowAdd() {
        if (mImgs.size() > maxImg) {
            mImgs.remove(mImgs.size() - 1);
        } else if (!mImgs.contains(add)) {
            showUrl();
        }
    }
    /**
     * Rebuilds fileList in the current mImgs order without uploading; file names take the loop
     * index, so they follow that order.
     */
    void showUrl() {
        int count = mImgs.size();
        fileList.clear();
        for (int i = 0; i < count; i++) {
            if (!mImgs.get(i).equals(add)){
                File file = new File(mImgs.get(i));
                File newFile = new CompressHelper.Builder(activity)
                        .setMaxWidth(720)
                        .setMaxHeight(960)
                        .setQuality(80)
                        .setFileName("product" + i)
                        .setCompressFormat(Bitmap.CompressFormat.JPEG)
                        .setDestinationDirectoryPath(Environment
                                .getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath())
                        .build()
                        .compressToFile(file);
                fileList.add(newFile);
            }

        }
    }


    @Override
    public void pushUi() {//轮播图
        setShowDialog();
    }
    public void setShowDialog(){
        ProductBianjiImageDialog productBianjiImageDialog=new ProductBianjiImageDialog(activity,list);
        productBianjiImageDialog.setSeletImage(this);
        productBianjiImageDialog.show();
    }

    @Override
    public void seleImage() {

    }
    @Override
    public void startDialog(List<ImageModel> list) {
        setShowBjTk(list);
    }

    /**
     * Creates a new ProductbjYkDialog on each call, with this dialog receiving its callbacks.
     */
    public void setShowBjTk(List<ImageModel> list){
        ProductbjYkDialog productbjYkDialog=new ProductbjYkDialog(activity,list);
        productbjYkDialog.setSeletImage(this);
        productbjYkDialog.show();
    }
    @Override
    public void onClassSelectFinish(int classId, String className) {
        mClassId = classId;
        mClassName = className;
        if (TextUtils.isEmpty(className)) {
            mClassName = "未分类";
            mClassId = 0;
        }
        fenlei.setText(mClassName);
        pinpai.setText("请选择");
        pinpaiid=0;
    }
    @Override
    public void onPushPinPai(ContactSortModel bean) {
        pinpai.setText(bean.getName());
        pinpaiid = bean.getId();
    }
    /**
     * Implemented by the host: openCamera gets the permission result, an image count and mImgs;
     * pushUi is called after a successful save.
     */
    public interface OpenCamera {
        void openCamera(Boolean granted, int imgsSize, List<String> imgs);

        void pushUi();
    }

    public void setOpenCamera(OpenCamera openCamera) {
        this.openCamera = openCamera;
    }

    @Override
    public void seleImage1(List<ImageModel> list) {
        ProductBianjiImageDialog1 productBianjiImageDialog1=new ProductBianjiImageDialog1(activity,list);
        productBianjiImageDialog1.setSeletImage(this);
        productBianjiImageDialog1.show();
    }

    @Override
    public void addImage() {
        RxPermissions rxPermissions = new RxPermissions(activity);
        rxPermissions.request(Manifest.permission.CAMERA).subscribe(new Action1<Boolean>() {
            @Override
            public void call(Boolean granted) {
                if (openCamera != null)
                    openCamera.openCamera(granted, 1, mImgs);
            }
        });
    }

    @Override
    public void seleImage2(List<ImageModel> list) {
        finallist.clear();
        finallist.addAll(list);
        gridAdapter=new GridAdapter(activity,finallist);
        gridAdapter.setPushUI(this);
        gridViewForScrollView.setAdapter(gridAdapter);
    }
}
