/*
 * Shows a confirm dialog with two text lines, a cancel button and a confirm button, and it closes
 * when the user taps outside it. The constructor runs initUI, which finds the text views and wires
 * both buttons. setText, setFlag and setPriorityListener therefore work only after construction.
 * Confirming passes the stored flag to the listener and then closes the dialog.
 */
package net.miriria.wholesalermanager.dialog;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import net.miriria.wholesalermanager.R;
import net.miriria.wholesalermanager.base.basedialog.HtBaseDialog;
import net.miriria.wholesalermanager.util.DisplayMetricsUtil;

/*
 * 提示对话框
 */
public class TisDialog1 extends HtBaseDialog{
	private PriorityListener priorityListener;
	/**
	 * An opaque value supplied by the caller and handed back unchanged on confirm. It is 0 if
	 * setFlag is never called.
	 */
	private int flag;
	private TextView txt1;
	private TextView txt2;
	/**
	 * Applied to the second text line only, and only when setTextColor is called.
	 */
	private int color = Color.parseColor("#ff4c2f");

	public TisDialog1(Activity context) {
		super(context, R.layout.dialog_tips_sure);
		// 48 dp is converted to pixels for the current screen density before it is passed as the
		// offset.
		float wOffset = DisplayMetricsUtil.dpToPx(context, 48);
		float hOffset = DisplayMetricsUtil.dpToPx(context, 72);
		setOffset(wOffset);
		setGravity(Gravity.CENTER);
		initUI();
	}

	@Override
	public void initUI() {
		// 点击dialog之外 消失
		Window window = dialog.getWindow();
		// ColorDrawable(0) is fully transparent, so it replaces the window's default background.
		window.setBackgroundDrawable(new ColorDrawable(0));
		dialog.setCanceledOnTouchOutside(true);
		dialog.findViewById(R.id.dissureok)
				.setOnClickListener(this);
		dialog.findViewById(R.id.sureok).setOnClickListener(
				this);

		txt1 = dialog.findViewById(R.id.txt1);
		txt2 = dialog.findViewById(R.id.txt2);
	}

	public void setFlag(int flag){
		this.flag = flag;
	}

	/**
	 * Both lines are required; txt1 and txt2 stay null if this runs before initUI.
	 */
	public void setText(String txt1,String txt2){
		this.txt1.setText(txt1);
		this.txt2.setText(txt2);
	}
	public void setTextColor(){
		this.txt2.setTextColor(color);
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.dissureok: //关闭

				close();
				break;
			case R.id.sureok:
				// The listener is optional. Without one, confirm behaves like cancel and simply
				// closes the dialog.
				if(priorityListener!=null)priorityListener.refreshPriorityUI(flag);
				close();
				break;
			default:
				break;
		}

	}

	public interface PriorityListener{
		void refreshPriorityUI(int flag);
	}

	public void setPriorityListener(PriorityListener priorityListener){
		this.priorityListener=priorityListener;
	}


}
