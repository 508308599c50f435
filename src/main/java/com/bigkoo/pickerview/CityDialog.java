package com.bigkoo.pickerview;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.bigkoo.pickerview.lib.ProvincesAndCities;
import com.bigkoo.pickerview.lib.ScreenInfo;
import com.bigkoo.pickerview.lib.WheelCity;

import java.util.ArrayList;

/**
 * Bottom sheet with the linked province, city and district wheels. The confirm button tells the
 * listener, which reads the chosen positions with getCityInfo, then dismisses.
 */
public class CityDialog<T> extends Dialog {
	private final WheelCity<T> wheelCity;
	private final boolean cyclic;
	private OnCitySelectListener listener;

	/** cyclic: whether the wheels wrap round. */
	public CityDialog(Context context, boolean cyclic) {
		super(context, R.style.woniudialog);
		this.cyclic = cyclic;
		View rootView = LayoutInflater.from(context).inflate(R.layout.city_wheel, null);
		wheelCity = new WheelCity<>(rootView);
		// The wheels' text size follows the screen height (see WheelCity.setPicker).
		wheelCity.screenheight = new ScreenInfo((Activity) context).getHeight();
		rootView.findViewById(R.id.btn_dismiss).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (listener != null) {
					listener.onCitySelect();
				}
				dismiss();
			}
		});
		setContentView(rootView);
		Window window = getWindow();
		window.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
		WindowManager.LayoutParams lp = window.getAttributes();
		lp.width = WindowManager.LayoutParams.MATCH_PARENT;
		window.setAttributes(lp);
	}

	public void setPicker(ArrayList<ProvincesAndCities> provinces, ArrayList<ProvincesAndCities.City> cities,
						  ArrayList<ProvincesAndCities.XiangQu> districts) {
		wheelCity.setPicker(provinces, cities, districts);
		wheelCity.setCyclic(cyclic);
	}

	public void setCurrentItem(int province, int city, int district) {
		wheelCity.setCurrentItems(province, city, district);
	}

	/** Province, city and district positions; -1 for a level with no items. */
	public int[] getCityInfo() {
		return wheelCity.getCityInfo();
	}

	public void setOnCitySelectListener(OnCitySelectListener listener) {
		this.listener = listener;
	}

	public interface OnCitySelectListener {
		void onCitySelect();
	}
}
