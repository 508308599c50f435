/*
 * Draws a four-step progress header from an inflated layout in which each step is a LinearLayout
 * holding an icon at child 0 and a TextView label at child 1. Each show method sets all four icons
 * and label colours outright, so the methods can be called in any order: earlier steps get the
 * finished icon, the current step its own icon, and later steps their unfinished icon. Indicator
 * views up to the current step are disabled, and the optional listener is told only after the
 * visuals change.
 */
package com.fenravia.wallet.ui.activity.authentication.view;

import android.content.Context;
import android.support.percent.PercentRelativeLayout;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenravia.wallet.R;

public class AuthProgressView extends PercentRelativeLayout {
	/**
	 * Step containers looked up once in the constructor; every update method assumes the inflated
	 * layout supplied all four ids.
	 */
	private LinearLayout addHouseStep;
	private LinearLayout identifyStep;
	private LinearLayout inforStep;
	private LinearLayout accreditStep;
	private AuthStepListener stepListener;
	/**
	 * Opaque ARGB label colours set in the constructor; a step's label gets activeColor once that
	 * step is current or done.
	 */
	int inactiveColor;
	int activeColor;

	public AuthProgressView(Context context) {
		this(context, null);
	}

	public AuthProgressView(Context context, AttributeSet attrs) {
		super(context, attrs);
		LayoutInflater.from(context).inflate(R.layout.view_auth_top, this, true);
		inactiveColor = 0xFF5E6870;
		activeColor = 0xFF0693E5;

		addHouseStep = (LinearLayout) findViewById(R.id.ll_addhouse);
		identifyStep = (LinearLayout) findViewById(R.id.ll_identify);
		inforStep = (LinearLayout) findViewById(R.id.ll_infor_complete);
		accreditStep = (LinearLayout) findViewById(R.id.ll_auth_accredit);
	}

	/**
	 * Casts child 1 to TextView, so a step layout with anything else at that index throws
	 * ClassCastException.
	 */
	private void setStepTextColor(LinearLayout stepView, int color) {
		((TextView) stepView.getChildAt(1)).setTextColor(color);
	}

	/**
	 * The add-house step keeps its own icon and active label even here, so the first step always
	 * reads as current after a reset.
	 */
	public void resetSteps() {
		addHouseStep.getChildAt(0).setBackgroundResource(R.mipmap.icon_add_house);
		identifyStep.getChildAt(0).setBackgroundResource(R.mipmap.icon_ocr_unfinish);
		inforStep.getChildAt(0).setBackgroundResource(R.mipmap.icon_infor_unfinish);
		accreditStep.getChildAt(0).setBackgroundResource(R.mipmap.icon_credit_unfinish);

		setStepTextColor(addHouseStep, activeColor);
		setStepTextColor(identifyStep, inactiveColor);
		setStepTextColor(inforStep, inactiveColor);
		setStepTextColor(accreditStep, inactiveColor);

		if (stepListener != null) {
			stepListener.onReset();
		}
	}

	public void showIdentifyStep() {
		addHouseStep.getChildAt(0).setBackgroundResource(R.mipmap.icon_progress_item_finish);
		identifyStep.getChildAt(0).setBackgroundResource(R.mipmap.icon_ocr);
		inforStep.getChildAt(0).setBackgroundResource(R.mipmap.icon_infor_unfinish);
		accreditStep.getChildAt(0).setBackgroundResource(R.mipmap.icon_credit_unfinish);
		// Only indicate1 is touched here; showInforStep adds indicate2 and showAccreditStep adds
		// indicate3, one more for each step.
		findViewById(R.id.indicate1).setEnabled(false);

		setStepTextColor(addHouseStep, activeColor);
		setStepTextColor(identifyStep, activeColor);
		setStepTextColor(inforStep, inactiveColor);
		setStepTextColor(accreditStep, inactiveColor);

		if (stepListener != null) {
			stepListener.onIdentifyStep();
		}
	}

	public void showInforStep() {
		addHouseStep.getChildAt(0).setBackgroundResource(R.mipmap.icon_progress_item_finish);
		identifyStep.getChildAt(0).setBackgroundResource(R.mipmap.icon_progress_item_finish);
		inforStep.getChildAt(0).setBackgroundResource(R.mipmap.icon_infor);
		accreditStep.getChildAt(0).setBackgroundResource(R.mipmap.icon_credit_unfinish);
		findViewById(R.id.indicate1).setEnabled(false);
		findViewById(R.id.indicate2).setEnabled(false);

		setStepTextColor(addHouseStep, activeColor);
		setStepTextColor(identifyStep, activeColor);
		setStepTextColor(inforStep, activeColor);
		setStepTextColor(accreditStep, inactiveColor);

		if (stepListener != null) {
			stepListener.onInforStep();
		}
	}

	public void showAccreditStep() {
		addHouseStep.getChildAt(0).setBackgroundResource(R.mipmap.icon_progress_item_finish);
		identifyStep.getChildAt(0).setBackgroundResource(R.mipmap.icon_progress_item_finish);
		inforStep.getChildAt(0).setBackgroundResource(R.mipmap.icon_progress_item_finish);
		accreditStep.getChildAt(0).setBackgroundResource(R.mipmap.icon_credit);
		findViewById(R.id.indicate1).setEnabled(false);
		findViewById(R.id.indicate2).setEnabled(false);
		findViewById(R.id.indicate3).setEnabled(false);

		setStepTextColor(addHouseStep, activeColor);
		setStepTextColor(identifyStep, activeColor);
		setStepTextColor(inforStep, activeColor);
		setStepTextColor(accreditStep, activeColor);

		if (stepListener != null) {
			stepListener.onAccreditStep();
		}
	}

	/**
	 * Holds one listener; a later call replaces it, and null turns the callbacks off.
	 */
	public void setAuthStepListener(AuthStepListener stepListener) {
		this.stepListener = stepListener;
	}

	/**
	 * There is one callback per update method, and none for the add-house step itself, which is
	 * shown only through onReset.
	 */
	public interface AuthStepListener {
		void onIdentifyStep();

		void onInforStep();

		void onAccreditStep();

		void onReset();
	}
}
