/*
 * Lists phone-number strings as centred blue text and places a call when one is tapped. A tap
 * first checks the CALL_PHONE permission. Without it, the adapter requests the permission with
 * request code 1 and makes no call, so the user must tap again after granting it. With it, an
 * ACTION_CALL intent for the tapped number is started. The optional PushUi callback runs after
 * either branch.
 */
package net.miriria.wholesalermanager.adapter;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.miriria.wholesalermanager.R;

public class PhoneRecyclerAdapter extends RecyclerView.Adapter<PhoneRecyclerAdapter.MyViewHolder>{


    private List<String> list;
    private Activity activity;

    public static Map<String,Object> map=new HashMap<>();
    private PushUi pushUi;

    public void setUi(PushUi pushUi){
        this.pushUi=pushUi;
    }

    public PhoneRecyclerAdapter(Activity activity,List<String> list){
        this.list=list;
        this.activity=activity;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.pay_item2, parent, false);
        MyViewHolder holder=new MyViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {
        holder.name_tv_id.setGravity(Gravity.CENTER);
        holder.name_tv_id.setText(list.get(position));
        holder.name_tv_id.setTextColor(Color.BLUE);
        // A size of 18 is in scaled pixels, the default unit of TextView.setTextSize. It is set on
        // every bind, as are gravity and color.
        holder.name_tv_id.setTextSize(18);
        holder.name_tv_id.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //1. 判断权限
                if (ActivityCompat.checkSelfPermission(activity, Manifest.permission.CALL_PHONE) !=
                        PackageManager.PERMISSION_GRANTED) {
                    // Permission is not granted
                    ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.CALL_PHONE}, 1);
                }else{
                    //2. 打电话
                    Intent intent = new Intent();
                    // ACTION_CALL dials without a confirmation screen, which is why the CALL_PHONE
                    // check above guards this branch.
                    intent.setAction(Intent.ACTION_CALL);
                    // The list string is appended as it stands, so "12345" becomes tel:12345.
                    // Uri.parse does not check that the text is a number.
                    intent.setData(Uri.parse("tel:" + list.get(position)));
                    activity.startActivity(intent);
                }
                // Runs whether or not a call was started, including when only the permission
                // request was shown.
                if (pushUi!=null){
                    pushUi.onPushUi();
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder{
        TextView name_tv_id;
        public MyViewHolder(View itemView) {
            super(itemView);
            name_tv_id=((TextView) itemView.findViewById(R.id.pay_id));
        }
    }

    /**
     * Registered through setUi. It takes no arguments, so it cannot tell which number was tapped.
     */
    public interface PushUi{
        void onPushUi();
    }
}
