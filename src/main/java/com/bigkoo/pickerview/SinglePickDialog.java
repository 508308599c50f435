/*
 * Shows a dialog at the bottom of the screen, as wide as the screen, with one wheel fed by an
 * adapter, and reports the chosen index. The constructor binds the wheel at index 0, converts the
 * requested text size to pixels and sizes the window to the screen width; setCurrentIndex may move
 * the wheel before the dialog is shown. The dismiss button reads the wheel's position at that
 * moment, passes it to the listener if one is set, and closes the dialog.
 */
package com.bigkoo.pickerview;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.bigkoo.pickerview.lib.ArrayWheelAdapter;
import com.bigkoo.pickerview.lib.ScreenInfo;
import com.bigkoo.pickerview.lib.WheelTime;
import com.bigkoo.pickerview.lib.WheelView;

public class SinglePickDialog extends Dialog {
	private static final String TAG_SUBMIT = "submit";
	private static final String TAG_CANCEL = "cancel";
	public View rootView; // 总的布局
	public int mHeight;

	// 滚轮
	private WheelView optionPicker;
	private WheelTime.OnDateChangeListener dateChangeListener;
	private OnOptionSelectListener listener;

	// 确定按钮
	private View btnDismiss;
	private Display display;
	private ArrayWheelAdapter adapter;
	
	public SinglePickDialog(Context context,ArrayWheelAdapter leftAdapter) {
		// Defaults the wheel text size to 20 dp.
		this(context,leftAdapter,20);
	}
	
	/*
	 * 单列选择框构造函数
	 */
	public SinglePickDialog(Context context,ArrayWheelAdapter adapter,int textSize) {
		super(context, R.style.woniudialog);
		this.adapter = adapter;
		rootView = LayoutInflater.from(context).inflate(R.layout.single_wheel, null);

		btnDismiss = rootView.findViewById(R.id.btn_dismiss);// 确定按钮
		btnDismiss.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (listener != null) {
					// The index is read when the button is pressed, so it reflects the final
					// scroll position.
					listener.onOptionSelect(optionPicker.getCurrentItem());
				}
				// Closes the dialog even when no listener is set.
				dismiss();
			}
		});
		
		optionPicker = (WheelView) rootView.findViewById(R.id.wl_option);
		optionPicker.setAdapter(adapter);
		optionPicker.setCurrentItem(0);
		final float density = context.getResources().getDisplayMetrics().density;
		// textSize is in dp: with textSize 20 and density 2, 20 × 2 + 0.5 = 40.5, which the cast
		// truncates to 40 px; the 0.5 turns truncation into rounding.
		optionPicker.TEXT_SIZE = (int) (density * textSize + 0.5f);
		
		// The cast requires an Activity context; any other Context throws ClassCastException.
		new ScreenInfo((Activity) context);

		setContentView(rootView);
		// 设置Dialog最小宽度为屏幕宽度
		Window dialogWindow = getWindow();
		dialogWindow.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
		WindowManager.LayoutParams lp = dialogWindow.getAttributes();// 獲取對話框當前的參數值
		lp.x = 0; // 新位置X坐標
		// With bottom gravity, zero offsets keep the dialog against the bottom edge.
		lp.y = 0; // 新位置Y坐标
		// 宽度
		WindowManager m = (WindowManager) context
				.getSystemService(Context.WINDOW_SERVICE);
		display = m.getDefaultDisplay(); // 为获取屏幕宽、高
		lp.width = display.getWidth();// 宽度为全屏

		dialogWindow.setAttributes(lp);
		// Only the width was changed, so this keeps the height already in the window attributes.
		mHeight = lp.height;
	}
	
	/**
	 * 选中指定的选项
	 */
	public void setCurrentIndex(int index) {
		optionPicker.setCurrentItem(index);
	}
	
	public void setCyclic(boolean cyclic) {
	}

	public void setOptionSelectListener(OnOptionSelectListener listener){
		this.listener = listener;
	}

	public interface OnOptionSelectListener {
		public void onOptionSelect(int index);
	}
	
}
