/*
 * Shows one message handed over by the caller as a serialized row under the Data intent key:
 * sender, a type label with the creation time, and the content. onCreate binds the views before
 * bindData fills them, and that order must hold.
 */
package net.miriria.wholesalermanager.activity.member;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import net.miriria.wholesalermanager.R;
import net.miriria.wholesalermanager.base.baseactivity.BaseWithBackActivity;
import net.miriria.wholesalermanager.bean.result.member.MsgListBean;
import net.miriria.wholesalermanager.util.IntentUtil;

public class MsgInfoActivity extends BaseWithBackActivity {

    private TextView userView;
    private TextView dateView;
    private TextView contentView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_msg_info);

        initUI();
        bindData();
    }

    @Override
    public void initUI() {
        super.initUI();
        setTitle("消息详情");
        userView = findViewById(R.id.user_tv_id);
        dateView = findViewById(R.id.date_tv_id);
        contentView = findViewById(R.id.content_tv_id);
    }

    @Override
    public void bindData() {
        super.bindData();
        Intent intent = getIntent();
        // Callers must put a row of this exact type under this key; without it bean is null here.
        MsgListBean.DataBean.RowsBean bean = (MsgListBean.DataBean.RowsBean) intent.getSerializableExtra(IntentUtil.IntentKey.Data.name());
        userView.setText(bean.getSendUserName());
        String type;
        // Type 1 is labelled an in-site letter; every other value, including 0, is labelled a
        // system notice.
        if (bean.getMessageType() == 1) {
            type = "站内信";
        } else {
            type = "系统公告";
        }
        // Every "T" is replaced, so a value shaped like yyyy-MM-ddTHH:mm:ss reads as date and time
        // split by a space.
        String date = bean.getCreateTime().replace("T", " ");
        dateView.setText(String.format("%s：%s", type, date));
        contentView.setText(bean.getMegContent());
    }
}
