/*
 * Shows a dialog at the bottom of the screen, as wide as the screen, with two side-by-side wheels,
 * each fed by its own adapter, and reports the pair of chosen indices. The constructor inflates
 * the layout, binds both wheels at index 0, sizes their text and fits the window; setCurrentItem
 * can then move both wheels before the dialog is shown. Pressing the dismiss button reads both
 * wheels at that moment, passes the indices to the listener if one is set, and closes the dialog.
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

public class DoublePickDialog extends Dialog {
	private static final String TAG_SUBMIT = "submit";
	private static final String TAG_CANCEL = "cancel";
	public View rootView; // 总的布局
	public int mHeight;

	// 滚轮
	private WheelView optionPickerLeft;
	private WheelView optionPickerRight;
	private WheelTime.OnDateChangeListener dateChangeListener;
	private OnDoubleOptionSelectListener listener;

	// 确定按钮
	private View btnDismiss;
	private Display display;
	private ArrayWheelAdapter adapterLeft;
	
	/*
	 * 双列选择框构造函数
	 */
	public DoublePickDialog(Context context,ArrayWheelAdapter leftAdapter,ArrayWheelAdapter rightAdapter) {
		super(context, R.style.woniudialog);
		this.adapterLeft = leftAdapter;
		rootView = LayoutInflater.from(context).inflate(R.layout.double_wheel, null);

		btnDismiss = rootView.findViewById(R.id.btn_dismiss);// 确定按钮
		btnDismiss.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (listener != null) {
					// Indices are read at click time, so a listener set after construction still
					// gets the wheels' final positions, left first and then right.
					listener.onOptionSelect(optionPickerLeft.getCurrentItem(),optionPickerRight.getCurrentItem());
				}
				// Closes the dialog whether or not a listener is set.
				dismiss();
			}
		});
		
		optionPickerLeft = (WheelView) rootView.findViewById(R.id.wl_option1);
		optionPickerLeft.setAdapter(leftAdapter);
		optionPickerLeft.setCurrentItem(0);
		final float density = context.getResources().getDisplayMetrics().density;
		// Converts 20 dp to pixels, and the added 0.5 makes the int cast round to nearest: density
		// 1.5 gives 30.5, truncated to 30 px; density 3 gives 60.5, truncated to 60 px.
		optionPickerLeft.TEXT_SIZE = (int) (density * 20 + 0.5f);
		
		optionPickerRight = (WheelView) rootView.findViewById(R.id.wl_option2);
		optionPickerRight.setAdapter(rightAdapter);
		optionPickerRight.setCurrentItem(0);
		optionPickerRight.TEXT_SIZE = (int) (density * 20 + 0.5f);

		
		// The cast requires the context to be an Activity; any other Context throws
		// ClassCastException here.
		new ScreenInfo((Activity) context);

		setContentView(rootView);
		// 设置Dialog最小宽度为屏幕宽度
		Window dialogWindow = getWindow();
		dialogWindow.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
		WindowManager.LayoutParams lp = dialogWindow.getAttributes();// 獲取對話框當前的參數值
		// With bottom gravity these offsets are measured from the bottom edge, so zero places the
		// dialog flush against it.
		lp.x = 0; // 新位置X坐標

		lp.y = 0; // 新位置Y坐标
		// 宽度
		WindowManager m = (WindowManager) context
				.getSystemService(Context.WINDOW_SERVICE);
		display = m.getDefaultDisplay(); // 为获取屏幕宽、高
		lp.width = display.getWidth();// 宽度为全屏

		dialogWindow.setAttributes(lp);
		// Only the width is changed above, so this records whatever height the window attributes
		// already held.
		mHeight = lp.height;
	}
	
	/**
	 * 选中指定的选项
	 */
	public void setCurrentItem(int leftIndex, int rightIndex) {
		optionPickerLeft.setCurrentItem(leftIndex);
		optionPickerRight.setCurrentItem(rightIndex);
	}
	
	public void setCyclic(boolean cyclic) {
	}

	public void setOptionSelectListener(OnDoubleOptionSelectListener listener){
		this.listener = listener;
	}

	public interface OnDoubleOptionSelectListener {
		public void onOptionSelect(int leftIndex,int rightIndex);
	}
	
}
