/*
 * Binds message rows in a RecyclerView, showing sender, send time and content, and opens
 * MsgInfoActivity with the tapped row's bean. onCreateViewHolder inflates a row and the ViewHolder
 * looks up its views once; onBindViewHolder then fills them and attaches a new MsgClick for the
 * item at that position.
 */
package net.miriria.wholesalermanager.adapter.member;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import net.miriria.wholesalermanager.R;
import net.miriria.wholesalermanager.activity.member.MsgInfoActivity;
import net.miriria.wholesalermanager.base.baserecycler.HtRecyclerBaseAdapter;
import net.miriria.wholesalermanager.bean.result.member.MsgListBean;
import net.miriria.wholesalermanager.util.IntentUtil;

public class MsgRecyclerAdapter extends HtRecyclerBaseAdapter<MsgListBean.DataBean.RowsBean, MsgRecyclerAdapter.ViewHolder> {

    public MsgRecyclerAdapter(Activity activity, List<MsgListBean.DataBean.RowsBean> dataList) {
        super(activity, dataList);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View itemView = layoutInflater.inflate(R.layout.msg_list_item, viewGroup, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int i) {
        MsgListBean.DataBean.RowsBean rowsBean = getItem(i);

        // A new listener on each bind keeps the click tied to the item now shown in a recycled
        // row.
        holder.containerView.setOnClickListener(new MsgClick(rowsBean));
        holder.userView.setText(rowsBean.getSendUserName());
        // Turns a timestamp shaped like yyyy-MM-ddTHH:mm:ss into yyyy-MM-dd HH:mm:ss for display;
        // a null createTime would throw here.
        holder.dateView.setText(rowsBean.getCreateTime().replace("T", " "));
        holder.contentView.setText(rowsBean.getMegContent());
    }

    private class MsgClick implements View.OnClickListener {

        MsgListBean.DataBean.RowsBean bean;

        MsgClick(MsgListBean.DataBean.RowsBean bean) {
            this.bean = bean;
        }

        @Override
        public void onClick(View view) {

            // Passes the whole bean to the detail screen under the name of IntentKey.Data as the
            // extra key.
            IntentUtil.startActivityByData(activity, MsgInfoActivity.class, IntentUtil.IntentKey.Data.name(), bean);
        }
    }

    /**
     * Holds the row's views, found once when the row is created.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        LinearLayout containerView;

        //发送人
        TextView userView;
        //发送日期
        TextView dateView;
        //消息内容
        TextView contentView;

        ViewHolder(View itemView) {
            super(itemView);

            containerView = itemView.findViewById(R.id.container_ll_id);

            userView = itemView.findViewById(R.id.user_tv_id);
            dateView = itemView.findViewById(R.id.date_tv_id);
            contentView = itemView.findViewById(R.id.content_tv_id);
        }
    }
}
