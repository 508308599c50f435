/*
 * Shows a dialog at the bottom of the screen, as wide as the screen, for picking either a date and
 * time from the wheels managed by WheelTime or a single fixed "long" entry, switched by a radio
 * group. The constructor wires the radio group and the dismiss button, builds the one-entry long
 * wheel, creates WheelTime over the time picker view with the given Type and primes it with the
 * current time. Both the radio group and the dismiss button branch on the checked button: the date
 * branch parses WheelTime's text with WheelTime.dateFormat and passes the Date to the time
 * listener, and the long branch calls the long listener. Setters for range, time, cyclic mode and
 * callbacks forward to WheelTime or store the listeners.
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
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.bigkoo.pickerview.lib.ArrayWheelAdapter;
import com.bigkoo.pickerview.lib.ScreenInfo;
import com.bigkoo.pickerview.lib.WheelTime;
import com.bigkoo.pickerview.lib.WheelView;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

/*
 * 时间弹出框
 */
public class TimeDialog extends Dialog implements View.OnClickListener {
	private static final String TAG_SUBMIT = "submit";
	private static final String TAG_CANCEL = "cancel";
	public View rootView; // 总的布局
	public int mHeight;

	/**
	 * Selects the mode handed unchanged to WheelTime in the constructor.
	 */
	public enum Type {
		ALL, YEAR_MONTH_DAY, HOURS_MINS, MONTH_DAY_HOUR_MIN
	}

    private boolean dismissSelect;
	// 滚轮
	private final View timepickerview;
	/**
	 * Manages the date and time wheels inside timepickerview; its getTime text is what each date
	 * branch parses into a Date.
	 */
	public WheelTime wheelTime;
	private WheelView longPicker;
	private WheelTime.OnDateChangeListener dateChangeListener;
	private OnTimeSelectListener timeSelectListener;
	private OnLongSelectListener longSelectListener;

	// 确定和取消按钮
	private View btnSubmit, btnCancel;
    private View btnDismiss;
    public RadioButton rbDate,rbLong;
	private Display display;
	private RadioGroup rgSelect;
	
	/*
	 * 日期时间弹出选择框构造函数
	 */
	public TimeDialog(Context context, Type type) {
		super(context, R.style.woniudialog);
		rootView = LayoutInflater.from(context).inflate(R.layout.pw_time, null);

        rgSelect = (RadioGroup)rootView.findViewById(R.id.rg_select);
        rbDate = (RadioButton)rootView.findViewById(R.id.rb_time_select);
        rbLong = (RadioButton)rootView.findViewById(R.id.rb_long_select);
        // A listener left unset is not told.
        rgSelect.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Switching back to the date panel reports the wheels' current value at once,
                // without waiting for the dismiss button; any exception is printed and swallowed.
                if(checkedId == rbDate.getId()){
                    timepickerview.setVisibility(View.VISIBLE);
                    longPicker.setVisibility(View.GONE);
                    try {
                        Date date = WheelTime.dateFormat.parse(wheelTime.getTime());
                        timeSelectListener.onTimeSelect(date);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }else if(checkedId == rbLong.getId()){
                    if (longSelectListener != null) longSelectListener.onLongSelect();
                    // The height is read from the date panel while it is still visible, so the
                    // long wheel takes the same space and the dialog keeps its height when the
                    // panels swap. The cast requires longPicker's parent to be a FrameLayout.
                    FrameLayout.LayoutParams params = (FrameLayout.LayoutParams)longPicker.getLayoutParams();
                    params.height = timepickerview.getHeight();
                    longPicker.setLayoutParams(params);
                    timepickerview.setVisibility(View.GONE);
                    longPicker.setVisibility(View.VISIBLE);
                }
            }
        });
        btnDismiss = rootView.findViewById(R.id.btn_dismiss);
        btnDismiss.setOnClickListener(new View.OnClickListener() {
			@Override
            public void onClick(View v) {
				// Reports according to the radio button checked at press time; if neither is
				// checked, nothing is reported, and the dialog closes in every case.
				if(rgSelect.getCheckedRadioButtonId() == rbDate.getId()){
					
					try {
                        Date date = WheelTime.dateFormat.parse(wheelTime.getTime());
                        timeSelectListener.onTimeSelect(date);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
				}else if(rgSelect.getCheckedRadioButtonId() == rbLong.getId()){
					if (longSelectListener != null) longSelectListener.onLongSelect();
				}
                dismiss();
            }
        });
        // These are looked up after the listeners above are registered; those listeners read the
        // fields only when invoked later, after both are set.
        timepickerview = rootView.findViewById(R.id.timepicker);
        longPicker = (WheelView)rootView.findViewById(R.id.wl_long);
        
        // The long wheel holds exactly one entry, so it always sits at index 0, and its listener
        // needs no argument.
        ArrayList<String> strings = new ArrayList<String>();
        strings.add("长期");
        longPicker.setAdapter(new ArrayWheelAdapter(strings));
        final float density = context.getResources().getDisplayMetrics().density;
        longPicker.TEXT_SIZE = (int) (density * 20 + 0.5f);
        longPicker.setCurrentItem(0);


		// The cast requires an Activity context; any other Context throws ClassCastException.
		ScreenInfo screenInfo = new ScreenInfo((Activity) context);
		// 弹出选择器
		wheelTime = new WheelTime(timepickerview, type);
		// Hands the screen height from ScreenInfo to WheelTime.
		wheelTime.screenheight = screenInfo.getHeight();

		Calendar calendar = Calendar.getInstance();
		calendar.setTimeInMillis(System.currentTimeMillis());
		int year = calendar.get(Calendar.YEAR);
		// Calendar.MONTH counts from 0, so January is passed to setPicker as 0; HOUR_OF_DAY runs
		// from 0 to 23.
		int month = calendar.get(Calendar.MONTH);
		int day = calendar.get(Calendar.DAY_OF_MONTH);
		int hour = calendar.get(Calendar.HOUR_OF_DAY);
		int minute = calendar.get(Calendar.MINUTE);
		wheelTime.setPicker(year, month, day, hour, minute);
		
		setContentView(rootView);
		// 设置Dialog最小宽度为屏幕宽度
		Window dialogWindow = getWindow();
		dialogWindow.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
		WindowManager.LayoutParams lp = dialogWindow.getAttributes();// 獲取對話框當前的參數值
		// With bottom gravity, zero offsets keep the dialog flush against the bottom edge.
		lp.x = 0; // 新位置X坐標

		lp.y = 0; // 新位置Y坐标
		// 宽度
		WindowManager m = (WindowManager) context
				.getSystemService(Context.WINDOW_SERVICE);
		display = m.getDefaultDisplay(); // 为获取屏幕宽、高
		lp.width = display.getWidth();// 宽度为全屏

		dialogWindow.setAttributes(lp);
		// Only the width was changed, so this records the height already in the window attributes.
		mHeight = lp.height;
	}

	@Override
	public void onClick(View v) {
		// The view's tag decides the action: exactly "cancel" only closes; any other tag reports
		// the current time to the listener, if one is set, and then closes. A view with no tag
		// throws NullPointerException here, and a tag that is not a String throws
		// ClassCastException.
		String tag = (String) v.getTag();
		if (tag.equals(TAG_CANCEL)) {
			dismiss();
		} else {
			if (timeSelectListener != null) {
				try {
					Date date = WheelTime.dateFormat.parse(wheelTime.getTime());
					timeSelectListener.onTimeSelect(date);
				} catch (ParseException e) {
					e.printStackTrace();
				}
			}
			dismiss();
		}
	}

	public void setCyclic(boolean cyclic) {
		wheelTime.setCyclic(cyclic);
	}

	/**
	 * Passing true hides the radio group; passing false does not show it again.
	 */
	public void setDismissSelect(boolean dismissSelect) {
		this.dismissSelect = dismissSelect;
		if(dismissSelect){
			rootView.findViewById(R.id.rg_select).setVisibility(View.GONE);
		}
	}
	
	/**
	 * Hides the switch but leaves whichever panel is currently shown, so the user stays on it.
	 */
	public void setLongDismiss(){
		rgSelect.setVisibility(View.GONE);
	}

	public void setOnDateChangeListener(WheelTime.OnDateChangeListener dateChangeListener) {
		this.dateChangeListener = dateChangeListener;
		// Stored here and also handed to WheelTime, so it is applied to the date wheels.
		wheelTime.setOnDateChangeListener(dateChangeListener);
	}

	public void setOnLongSelectListener(OnLongSelectListener longSelectListener) {
		this.longSelectListener = longSelectListener;
	}
    public void setOnTimeSelectListener(OnTimeSelectListener timeSelectListener) {
		this.timeSelectListener = timeSelectListener;
	}

	public void setRange(int startYear, int endYear) {
		wheelTime.setSTART_YEAR(startYear);
		// Both bounds are forwarded unchanged; no check is made here that startYear is not after
		// endYear.
		wheelTime.setEND_YEAR(endYear);
	}

	public void setTime(Date date) {
		Calendar calendar = Calendar.getInstance();
		// A null date falls back to the current time, the same starting value the constructor
		// uses.
		if (date == null)
			calendar.setTimeInMillis(System.currentTimeMillis());
		else
			calendar.setTime(date);
		int year = calendar.get(Calendar.YEAR);
		int month = calendar.get(Calendar.MONTH);
		int day = calendar.get(Calendar.DAY_OF_MONTH);
		int hour = calendar.get(Calendar.HOUR_OF_DAY);
		int minute = calendar.get(Calendar.MINUTE);
		// Month is 0-based, as from Calendar, which matches the constructor's call.
		wheelTime.setPicker(year, month, day, hour, minute);
	}

	public interface OnLongSelectListener {
		public void onLongSelect();
	}
    public interface OnTimeSelectListener {
		public void onTimeSelect(Date date);
	}
	
}
