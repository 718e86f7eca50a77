/*
 * Fills each address row with name, mobile, the joined region-and-street address and a default
 * check box, and turns taps on that box, the edit label and the delete label into calls on an
 * AddressManageCallback. getView reuses rows through a Holder kept in the view tag, then rebinds
 * the texts and builds fresh listeners so each one carries the bean of the row's current position.
 * Deleting goes through a confirmation TipsDialog before the callback hears of it, and taps made
 * while no callback is set are dropped.
 */
package net.miriria.wholesalermanager.adapter.member;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import java.util.List;

import net.miriria.wholesalermanager.R;
import net.miriria.wholesalermanager.base.baseadapter.HtBaseAdapter;
import net.miriria.wholesalermanager.bean.result.order.AddressListBean;
import net.miriria.wholesalermanager.dialog.TipsDialog;

/***********************************************
 * 功能描述：地址管理Adapter
 ***********************************************
 */
public class AddressManagementAdapter extends HtBaseAdapter<AddressListBean.DataBean> {

    /**
     * Read only at click time, so it may be set before or after the list is shown; while it is
     * null, clicks have no effect.
     */
    private AddressManageCallback addressManageCallback;

    public AddressManagementAdapter(Activity context, List<AddressListBean.DataBean> dataList) {
        super(context, dataList);
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {

        final Holder holder;
        final AddressListBean.DataBean bean = getItem(position);

        // A null view means there is no row to recycle: inflate one and cache its children in a
        // Holder so later binds skip findViewById.
        if (view == null) {
            holder = new Holder();

            view = layoutInflater.inflate(R.layout.manager_address_list_item, viewGroup, false);

            holder.nameView = view.findViewById(R.id.name_id);
            holder.mobileView = view.findViewById(R.id.mobile_id);
            holder.addressView = view.findViewById(R.id.address_id);
            holder.defaultView = view.findViewById(R.id.check_box_id);
            holder.editView = view.findViewById(R.id.edit_id);
            holder.delView = view.findViewById(R.id.del_id);

            view.setTag(holder);
        } else {
            holder = (Holder) view.getTag();
        }

        holder.nameView.setText(bean.getName());
        holder.mobileView.setText(bean.getMobile());
        holder.addressView.setText(getAddress(bean));
        // Only an isDefault of 1 ticks the box; 0 or any other value leaves it clear.
        holder.defaultView.setChecked(bean.getIsDefault() == 1);

        // Listeners are replaced on every bind, because a recycled row that kept its old listener
        // would act on the address it showed before. The default box's listener is built with the
        // flag set to true, so onDefault always receives true from this adapter.
        holder.defaultView.setOnClickListener(new AddressClickListener(bean, true));

        holder.editView.setOnClickListener(new AddressClickListener(bean));
        holder.delView.setOnClickListener(new AddressClickListener(bean));

        return view;
    }

    private String getAddress(AddressListBean.DataBean bean) {
        // Joins province, city, borough and street with no separator between them; a null part
        // shows up as the text null.
        return bean.getProvinceName() + bean.getCityName() + bean.getBoroughName() + bean.getAddress();
    }

    static class Holder {
        //姓名
        private TextView nameView;
        //手机号码
        private TextView mobileView;
        //地址信息
        private TextView addressView;
        //设置为默认
        private CheckBox defaultView;
        //编辑
        private TextView editView;
        //删除
        private TextView delView;

    }

    /**
     * One class serves all three tappable views and tells them apart by view id in onClick.
     */
    class AddressClickListener implements View.OnClickListener {

        private AddressListBean.DataBean bean;
        private boolean isCheck;

        AddressClickListener(AddressListBean.DataBean bean, boolean isCheck) {
            this.bean = bean;
            this.isCheck = isCheck;
        }

        /**
         * Used for edit and delete, where the flag is never read and stays false.
         */
        AddressClickListener(AddressListBean.DataBean bean) {
            this.bean = bean;
        }

        @Override
        public void onClick(View view) {

            switch (view.getId()) {
                case R.id.check_box_id:
                    if (addressManageCallback != null) {
                        addressManageCallback.onDefault(bean, this.isCheck);
                    }
                    break;
                case R.id.edit_id:
                    if (addressManageCallback != null) {
                        addressManageCallback.onEdit(bean);
                    }
                    break;
                case R.id.del_id:

                    // The user must confirm before onDel runs, and the callback is null-checked
                    // again when the dialog answers, since the field is read at that moment and
                    // not when the dialog opened.
                    TipsDialog.showTipsDialog(activity, "提示", "是否要删除?", new TipsDialog.TipsDialogCallback() {
                        @Override
                        public void onTipsDialogCallback() {
                            if (addressManageCallback != null) {
                                addressManageCallback.onDel(bean);
                            }
                        }
                    });
                    break;
            }
        }
    }

    /***********************************************
     * 功能描述： 处理地址管理的点击事件接口
     ***********************************************
     */
    public interface AddressManageCallback {
        //设置默认
        void onDefault(AddressListBean.DataBean bean, boolean isCheck);

        //修改信息
        void onEdit(AddressListBean.DataBean bean);

        //删除地址
        void onDel(AddressListBean.DataBean bean);
    }

    public void setAddressManageCallback(AddressManageCallback addressManageCallback) {
        this.addressManageCallback = addressManageCallback;
    }
}
