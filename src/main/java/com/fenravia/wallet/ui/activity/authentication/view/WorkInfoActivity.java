/*
 * Collects a user's employment details for identity authentication and submits them. One
 * WorkUnitEntity, workUnit, is the shared model: it is filled from saved state or an intent extra,
 * changed by wheel-picker selections and by results from the name, address and licence-number
 * screens, and saved across configuration changes. Option lists for the pickers are fetched once
 * at start and wrapped in adapters. Saving runs a fixed chain: validateAndSave checks the fields,
 * submitWorkUnit sends the entity, and on success either a licence status query or an enterprise
 * licence submission follows. A successful chain writes the entity to preferences, returns it as
 * the result and closes the screen.
 */
package com.fenravia.wallet.ui.activity.authentication.view;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;

import com.bigkoo.pickerview.SinglePickDialog;
import com.bigkoo.pickerview.lib.ArrayWheelAdapter;
import com.fenravia.wallet.R;
import com.fenravia.wallet.constants.AppConstants;
import com.fenravia.wallet.constants.ExtraKeys;
import com.fenravia.wallet.dao.CommonResponseHandler;
import com.fenravia.wallet.dao.idauth.AuthRequest;
import com.fenravia.wallet.dao.idauth.IdAuthService;
import com.fenravia.wallet.dao.idauth.WorkOptionsLoader;
import com.fenravia.wallet.entity.idauth.InformationSave;
import com.fenravia.wallet.entity.idauth.LableEntity;
import com.fenravia.wallet.entity.idauth.WorkUnitEntity;
import com.fenravia.wallet.ui.Activity.MainActivity;
import com.fenravia.wallet.ui.base.BaseActivity;
import com.fenravia.wallet.ui.widget.AuthItem;
import com.fenravia.wallet.utils.JsonUtils;
import com.fenravia.wallet.utils.LogHelper;
import com.fenravia.wallet.utils.Logger;
import com.fenravia.wallet.utils.PrefUtils;
import com.fenravia.wallet.utils.SystemUtility;
import com.fenravia.wallet.utils.error.MyException;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import org.json.JSONObject;

public class WorkInfoActivity extends BaseActivity implements View.OnClickListener {
	/**
	 * Starts as an empty entity, so pickers and result callbacks always have an object to write
	 * into. Both onCreate and initViews may replace it, and resetWorkUnit replaces it whenever the
	 * user type changes.
	 */
	private WorkUnitEntity workUnit = new WorkUnitEntity();
	/**
	 * Each options list below is created empty in loadOptions and filled from one key of the
	 * server response. The adapter with the matching name wraps it.
	 */
	private ArrayList<LableEntity> userTypeOptions;
	private ArrayList<LableEntity> ownersCompanyTypeOptions;
	private ArrayList<LableEntity> pfCompanyTypeOptions;
	private ArrayList<LableEntity> companyFieldOptions;
	private ArrayList<LableEntity> occupationOptions;
	private ArrayList<LableEntity> jobTitleOptions;
	private ArrayList<LableEntity> workYearsOptions;
	private ArrayList<LableEntity> personCompanyTypeOptions;
	private ArrayList<LableEntity> incomeOptions;
	private ArrayList<LableEntity> ownershipOptions;
	private ArrayList<LableEntity> employeeCountOptions;
	/**
	 * These adapters stay null until the options request succeeds, because they are only assigned
	 * in that success callback.
	 */
	private ArrayWheelAdapter<LableEntity> pfCompanyTypeAdapter;
	private ArrayWheelAdapter<LableEntity> personCompanyTypeAdapter;
	private ArrayWheelAdapter<LableEntity> userTypeAdapter;
	private ArrayWheelAdapter<LableEntity> ownersCompanyTypeAdapter;
	private ArrayWheelAdapter<LableEntity> companyFieldAdapter;
	private ArrayWheelAdapter<LableEntity> occupationAdapter;
	private ArrayWheelAdapter<LableEntity> jobTitleAdapter;
	private ArrayWheelAdapter<LableEntity> workYearsAdapter;
	private ArrayWheelAdapter<LableEntity> ownershipAdapter;
	private ArrayWheelAdapter<LableEntity> incomeAdapter;
	private ArrayWheelAdapter<LableEntity> employeeCountAdapter;
	private AuthItem companyNameItem;
	private AuthItem businessTypeItem;
	private AuthItem ownershipItem;
	private AuthItem addressItem;
	private AuthItem vocationItem;
	private AuthItem professionItem;
	private AuthItem dutyItem;
	private AuthItem workDurationItem;
	private AuthItem ownershipRightItem;
	private AuthItem yearIncomeItem;
	private AuthItem employeeNumItem;
	private AuthItem privateBusinessNumItem;

	private EditText companyPhoneEdit;
	private EditText departmentEdit;
	private View departmentLayout;
	/**
	 * These hold the text read by validateAndSave. The submit callbacks, which run later, read
	 * them again.
	 */
	private String companyNameText;
	private String businessNumText;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before initViews, because every findViewById lookup there depends
		// on it.
		setContentView(R.layout.activity_work_info);
		if (savedInstanceState != null
				&& savedInstanceState.getParcelable("entity") != null) {
			this.workUnit = savedInstanceState.getParcelable("entity");
			// The restored entity holds the picks made since opening, so the one passed in no
			// longer fills the form.
			getIntent().removeExtra(ExtraKeys.workUnitExtraKey);
			LogHelper.error("workentity", "被调用了");
		}
		setTitleText("工作信息");
		// workUnit is restored above, so initViews fills the views from it before the saved view
		// state (typed text) is restored and before any result arrives; the pickers wait for the
		// options behind the loading dialog.
		initViews();
		// Loading happens after initViews, so the form already shows stored values while the
		// loading dialog is up.
		loadOptions();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {

		// The menu contributes the completion item, and onOptionsItemSelected routes that item to
		// validateAndSave.
		getMenuInflater().inflate(R.menu.menu_set_work_unit, menu);
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case R.id.menuitem_set_work_unit_complete:
			validateAndSave();
			break;

		default:
			break;

		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		// Stored under the same "entity" key that onCreate reads, so picks made since opening
		// survive recreation.
		outState.putParcelable("entity", this.workUnit);
		super.onSaveInstanceState(outState);
	}

	/**
	 * Binds every row, makes this activity the click handler for each AuthItem, then fills the
	 * views from whichever entity applies.
	 */
	private void initViews() {
		departmentLayout = findViewById(R.id.ll_department);
		companyNameItem = (AuthItem) findViewById(R.id.item_company_name);
		businessTypeItem = (AuthItem) findViewById(R.id.item_business_type);
		ownershipItem = (AuthItem) findViewById(R.id.item_company_ownership);
		addressItem = (AuthItem) findViewById(R.id.item_company_address);
		vocationItem = (AuthItem) findViewById(R.id.item_company_vocation);
		professionItem = (AuthItem) findViewById(R.id.item_profession);
		dutyItem = (AuthItem) findViewById(R.id.item_duty);
		workDurationItem = (AuthItem) findViewById(R.id.item_work_duration);
		ownershipRightItem = (AuthItem) findViewById(R.id.item_suo_you_quan);
		yearIncomeItem = (AuthItem) findViewById(R.id.item_year_income);
		employeeNumItem = (AuthItem) findViewById(R.id.item_employee_num);
		companyPhoneEdit = (EditText) findViewById(R.id.et_company_number);
		privateBusinessNumItem = (AuthItem) findViewById(R.id.item_private_business_num);
		departmentEdit = (EditText) findViewById(R.id.et_department);
		// All clicks go through onClick, which switches on the view id.
		companyNameItem.setOnClickListener(this);
		privateBusinessNumItem.setOnClickListener(this);
		businessTypeItem.setOnClickListener(this);
		ownershipItem.setOnClickListener(this);
		addressItem.setOnClickListener(this);
		vocationItem.setOnClickListener(this);
		professionItem.setOnClickListener(this);
		dutyItem.setOnClickListener(this);
		workDurationItem.setOnClickListener(this);
		ownershipRightItem.setOnClickListener(this);
		yearIncomeItem.setOnClickListener(this);
		employeeNumItem.setOnClickListener(this);

		// An entity passed in the intent is used unless one was restored from saved state. This
		// branch dereferences nested fields directly, so the passed entity must have every field
		// of its branch set.
		if (getIntent().getParcelableExtra(
				ExtraKeys.workUnitExtraKey) != null) {
			this.workUnit = getIntent().getParcelableExtra(
					ExtraKeys.workUnitExtraKey);
			companyNameItem.setTextValue(workUnit.companyName);
			companyPhoneEdit.setText(workUnit.companyPhone);
			// This branch shows the address entity's xiaoQuAddress field, while the fallback
			// branch below shows the entity's toString() instead.
			addressItem.setTextValue(workUnit.liveAddressEntity.xiaoQuAddress);
			ownershipItem.setTextValue(workUnit.comType.LABEL);
			vocationItem.setTextValue(workUnit.comfld.LABEL);
			workDurationItem.setTextValue(workUnit.comYears.LABEL);
			businessTypeItem.setTextValue(workUnit.businessType.LABEL);
			// A user-type label containing "个体" selects the individual-business layout. Licence
			// number, ownership, income and employee-count rows are shown, and company name,
			// department, profession and duty are hidden. This matches the layout set by
			// updateFieldsForBusinessType for code "3".
			if (workUnit.businessType.LABEL.contains("个体")) {
				ownershipRightItem.setVisibility(View.VISIBLE);
				yearIncomeItem.setVisibility(View.VISIBLE);
				employeeNumItem.setVisibility(View.VISIBLE);
				privateBusinessNumItem.setVisibility(View.VISIBLE);
				companyNameItem.setVisibility(View.GONE);
				departmentLayout.setVisibility(View.GONE);
				professionItem.setVisibility(View.GONE);
				dutyItem.setVisibility(View.GONE);
				ownershipRightItem.setTextValue(workUnit.optOwner.LABEL);
				yearIncomeItem.setTextValue(workUnit.optInconYear.LABEL);
				employeeNumItem.setTextValue(workUnit.optEmploye.LABEL);
				privateBusinessNumItem.setTextValue(workUnit.businessNum);
			} else {
				departmentEdit.setText(workUnit.department);
				professionItem.setTextValue(workUnit.indivocc.LABEL);
				dutyItem.setTextValue(workUnit.comJobTil.LABEL);
				// Places the cursor after the existing department text. This needs department to
				// be non-null, as does the setText above.
				departmentEdit.setSelection(workUnit.department.length());
	        }
		}else if (workUnit!=null) {
			companyNameItem.setTextValue(toTextOrEmpty(workUnit.companyName));
			companyPhoneEdit.setText(toTextOrEmpty(workUnit.companyPhone));
			addressItem.setTextValue(toTextOrEmpty(workUnit.liveAddressEntity));
			ownershipItem.setTextValue(toTextOrEmpty(workUnit.comType));
			vocationItem.setTextValue(toTextOrEmpty(workUnit.comfld));
			workDurationItem.setTextValue(toTextOrEmpty(workUnit.comYears));
			businessTypeItem.setTextValue(toTextOrEmpty(workUnit.businessType));
			// The null check is needed here because a fresh entity has no user type. In that case
			// the form keeps the non-individual layout.
			if (workUnit.businessType != null && workUnit.businessType.LABEL.contains("个体")) {
				ownershipRightItem.setVisibility(View.VISIBLE);
				yearIncomeItem.setVisibility(View.VISIBLE);
				employeeNumItem.setVisibility(View.VISIBLE);
				departmentLayout.setVisibility(View.GONE);
				professionItem.setVisibility(View.GONE);
				dutyItem.setVisibility(View.GONE);
				privateBusinessNumItem.setVisibility(View.VISIBLE);
				companyNameItem.setVisibility(View.GONE);
				ownershipRightItem.setTextValue(toTextOrEmpty(workUnit.optOwner));
				yearIncomeItem.setTextValue(toTextOrEmpty(workUnit.optInconYear));
				employeeNumItem.setTextValue(toTextOrEmpty(workUnit.optEmploye));
				privateBusinessNumItem.setTextValue(toTextOrEmpty(workUnit.businessNum));
			} else {
				professionItem.setTextValue(toTextOrEmpty(workUnit.indivocc));
				dutyItem.setTextValue(toTextOrEmpty(workUnit.comJobTil));
				departmentEdit.setText(toTextOrEmpty(workUnit.department));
				// The selection uses the same empty-string fallback as the text, so a null
				// department puts the cursor at position 0.
				departmentEdit.setSelection(toTextOrEmpty(workUnit.department).length());
			}
		}
	}
	
	/**
	 * 如果对象不为null，则返回其toString()，否则返回空字符串
	 */
	private String toTextOrEmpty(Object lableEntity){
		return lableEntity!=null?lableEntity.toString():"";
	}



	/**
	 * Creates fresh empty lists on every call before the request. parseOptions only appends, so
	 * reusing old lists would duplicate the entries.
	 */
	private void loadOptions() {
		userTypeOptions = new ArrayList<LableEntity>();
		ownersCompanyTypeOptions = new ArrayList<LableEntity>();
		pfCompanyTypeOptions = new ArrayList<LableEntity>();
		companyFieldOptions = new ArrayList<LableEntity>();
		occupationOptions = new ArrayList<LableEntity>();
		jobTitleOptions = new ArrayList<LableEntity>();
		workYearsOptions = new ArrayList<LableEntity>();
		personCompanyTypeOptions = new ArrayList<LableEntity>();
		incomeOptions = new ArrayList<LableEntity>();
		ownershipOptions = new ArrayList<LableEntity>();
		employeeCountOptions = new ArrayList<LableEntity>();
		// The loading dialog stays up until one of the two callbacks hides it.
		showLoading(true);
		WorkOptionsLoader.load(this, new CommonResponseHandler() {
			@Override
			public void onError(MyException exception) {
				showLoading(false);
				// Without the option lists the pickers cannot open, so the form closes with the error.
				handleErrorCode(exception.getError_code());
				showToast(exception.getMessage());
				// The screen closes only after the error code is handled and the message is shown.
				finish();
			}

			@Override
			public void onSuccess(Object response) {
				showLoading(false);
				// The response is one JSON object. Each named key holds the JSON text of a label
				// list, which parseOptions deserializes into the matching list.
				String result = (String) response;
				Logger.logWarning("工作信息---" + result);
				// Keys are read in order. A missing key or bad value throws, which ends parsing at
				// that point: lists filled before it keep their entries, and later lists stay
				// empty.
				try {
					JSONObject object = new JSONObject(result);
					// 用户类型
					String userType = object.getString("user_type");
					parseOptions(userTypeOptions, userType);
					// 工商型单位属性
					String ownersComType = object.getString("owners_com_typ");
					Logger.logWarning("单位性质：---" + ownersComType);
					parseOptions(ownersCompanyTypeOptions, ownersComType);
					String pfComType = object.getString("pf_com_typ");
					Logger.logWarning("单位性质：---" + pfComType);
					parseOptions(pfCompanyTypeOptions, pfComType);
					// 所属行业
					String indivComFld = object.getString("indiv_com_fld");
					parseOptions(companyFieldOptions, indivComFld);
					// 职业
					String indivOcc = object.getString("indiv_occ");
					parseOptions(occupationOptions, indivOcc);
					// 职务
					String indivComJobTtl = object.getString("indiv_com_job_ttl");
					parseOptions(jobTitleOptions, indivComJobTtl);
					// 公司年限
					String indivComYears = object.getString("indiv_com_years");
					parseOptions(workYearsOptions, indivComYears);
					// 个体类型公司属性
					String personComTyp = object.getString("person_com_typ");
					parseOptions(personCompanyTypeOptions, personComTyp);

					// 员工人数
					String optEmploye = object.getString("opt_employe");
					parseOptions(employeeCountOptions, optEmploye);
					// 所属权
					String optOwner = object.getString("opt_owner");
					parseOptions(ownershipOptions, optOwner);
					// 年收入
					String optInconYear = object.getString("opt_incon_year");
					parseOptions(incomeOptions, optInconYear);
				} catch (Exception e) {

				}
				// Adapters are built whether or not parsing succeeded, each sized to its list's
				// current length. A list left empty gives an adapter with zero items.
				pfCompanyTypeAdapter = new ArrayWheelAdapter<LableEntity>(
						pfCompanyTypeOptions, pfCompanyTypeOptions.size());
				userTypeAdapter = new ArrayWheelAdapter<LableEntity>(
						userTypeOptions, userTypeOptions.size());
				ownersCompanyTypeAdapter = new ArrayWheelAdapter<LableEntity>(
						ownersCompanyTypeOptions, ownersCompanyTypeOptions.size());

				companyFieldAdapter = new ArrayWheelAdapter<LableEntity>(
						companyFieldOptions, companyFieldOptions.size());
				occupationAdapter = new ArrayWheelAdapter<LableEntity>(
						occupationOptions, occupationOptions.size());
				jobTitleAdapter = new ArrayWheelAdapter<LableEntity>(
						jobTitleOptions, jobTitleOptions.size());
				workYearsAdapter = new ArrayWheelAdapter<LableEntity>(
						workYearsOptions, workYearsOptions.size());
				personCompanyTypeAdapter = new ArrayWheelAdapter<LableEntity>(
						personCompanyTypeOptions,personCompanyTypeOptions.size());
				employeeCountAdapter = new ArrayWheelAdapter<LableEntity>(
						employeeCountOptions, employeeCountOptions.size());
				ownershipAdapter = new ArrayWheelAdapter<LableEntity>(
						ownershipOptions, ownershipOptions.size());
				incomeAdapter = new ArrayWheelAdapter<LableEntity>(
						incomeOptions, incomeOptions.size());
			}
		});
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// The request codes match the startActivityForResult calls in onClick: 100 for the
		// address, 200 for the company name and 300 for the licence number. Cancelled results
		// leave workUnit unchanged.
		switch (requestCode) {
		case 100:
			if (resultCode == RESULT_OK) {
				// The returned address parcel replaces the whole address entity, and its
				// xiaoQuAddress is what the row displays.
				workUnit.liveAddressEntity = data
						.getParcelableExtra("address");
				addressItem.setTextValue(workUnit.liveAddressEntity.xiaoQuAddress);
			}
			break;
		case 200:// 设置单位名称
			if (resultCode == RESULT_OK) {
				workUnit.companyName = data.getStringExtra("name");
				companyNameItem.setTextValue(workUnit.companyName);
			}
			break;
		case 300:// 设置个体类型营业执照号
			if (resultCode == RESULT_OK) {
				// The licence number stored here is only shown in the row. validateAndSave later
				// reads the row text back and checks its length.
				workUnit.businessNum = data.getStringExtra("businessNum");
				privateBusinessNumItem.setTextValue(workUnit.businessNum);
			}
			break;
		default:
			break;
		}
	}

	@Override
	public void onClick(View v) {
		// When SystemUtility.isFastClick() reports true, the tap is ignored and no picker or
		// screen opens.
		if (SystemUtility.isFastClick())
			return;
		// Each picker passes a type code (0 to 8). indexOfEntity uses the code to preselect the
		// current value, and the selection listener uses it to decide which workUnit field to set.
		switch (v.getId()) {
		case R.id.item_business_type:

			// Type 5 is the user type. Choosing it can reset the whole form, as handled in
			// showPickDialog.
			showPickDialog(userTypeAdapter, businessTypeItem, 5,
					indexOfEntity(userTypeAdapter, 5));
			break;
		case R.id.item_company_ownership:// 选择单位性质

			// The ownership list depends on the user type, so it cannot open until a user type is
			// set.
			if (workUnit.businessType == null) {
				showToast("请先选择用户类型");
				return;
			}
			// The label check runs first, then the code. For example, a type whose label lacks
			// "个体" and whose CODE contains "4" gets the pfCompanyType list. Any other type gets
			// the ownersCompanyType list.
			if (workUnit.businessType != null
					&& workUnit.businessType.LABEL.contains("个体")) {
				showPickDialog(personCompanyTypeAdapter, ownershipItem, 0,
						indexOfEntity(personCompanyTypeAdapter, 0));
			} else if (workUnit.businessType != null
					&& workUnit.businessType.CODE.contains("4")) {
				showPickDialog(pfCompanyTypeAdapter, ownershipItem, 0,
						indexOfEntity(pfCompanyTypeAdapter, 0));
			} else {
				showPickDialog(ownersCompanyTypeAdapter, ownershipItem, 0,
						indexOfEntity(ownersCompanyTypeAdapter, 0));
			}
			break;
		case R.id.item_company_address:// 设置单位地址
			// Opens the address screen with a title and, if one exists, the current address. The
			// result comes back under request code 100.
			Intent intent = new Intent(this, LocalAdressActivity.class);
			intent.putExtra("title", "单位地址");
			if (workUnit.liveAddressEntity != null)
				intent.putExtra("address", this.workUnit.liveAddressEntity);
			startActivityForResult(intent, 100);
			break;
		case R.id.item_company_vocation:// 所属行业
			showPickDialog(companyFieldAdapter, vocationItem, 1,
					indexOfEntity(companyFieldAdapter, 1));
			break;
		case R.id.item_profession:// 选择职业
			showPickDialog(occupationAdapter, professionItem, 2,
					indexOfEntity(occupationAdapter, 2));
			break;
		case R.id.item_duty:// 选择职务
			showPickDialog(jobTitleAdapter, dutyItem, 3,
					indexOfEntity(jobTitleAdapter, 3));
			break;
		case R.id.item_work_duration:// 选择工作年限
			showPickDialog(workYearsAdapter, workDurationItem, 4,
					indexOfEntity(workYearsAdapter, 4));
			break;
		case R.id.item_suo_you_quan:// 选择所有权
			showPickDialog(ownershipAdapter, ownershipRightItem, 7,
					indexOfEntity(ownershipAdapter, 7));
			break;
		case R.id.item_year_income:// 选择年收入
			showPickDialog(incomeAdapter, yearIncomeItem, 6,
					indexOfEntity(incomeAdapter, 6));
			break;
		case R.id.item_employee_num:// 选择员工人数
			showPickDialog(employeeCountAdapter, employeeNumItem, 8,
					indexOfEntity(employeeCountAdapter, 8));
			break;
		case R.id.item_company_name:// 选择单位名称
			// The company name screen also needs a user type, because the "showMenu" extra below
			// depends on it.
			if (workUnit.businessType==null) {
				showToast("请先选择用户类型");
				return;
			}
			Intent intent1 = new Intent(this, CompanyNameSelectActivity.class);
			if (workUnit != null && !TextUtils.isEmpty(workUnit.companyName)) {
				intent1.putExtra("name", workUnit.companyName);
			}
			// Here CODE must equal "4" exactly, while the ownership branch above accepts any CODE
			// containing "4".
			if (workUnit.businessType.CODE.equals("4")) {
				intent1.putExtra("showMenu", true);
			}
			startActivityForResult(intent1, 200);
			break;
		case R.id.item_private_business_num:// 选择营业执照号
			// Always sends a non-null licence number, using an empty string when none has been set
			// yet.
			Intent intent2 = new Intent(this, PrivateBusinessNumActivity.class);
			intent2.putExtra("businessNum", workUnit.businessNum == null ? ""
					: workUnit.businessNum);
			startActivityForResult(intent2, 300);
			break;
		default:
			break;
		}

	}

	/**
	 * 找出一个选项实体在的位置，否则默认0
	 */
	private int indexOfEntity(ArrayWheelAdapter<LableEntity> adapter, int type) {
		// Maps the type code to the workUnit field it edits and asks the adapter for that value's
		// position. For example, type 4 looks up comYears.
		int index = 0;
		switch (type) {
		case 0:// 单位性质
			index = adapter.getPosition(workUnit.comType);
			break;
		case 1:// 所属行业
			index = adapter.getPosition(workUnit.comfld);
			break;
		case 2:// 职业
			index = adapter.getPosition(workUnit.indivocc);
			break;
		case 3:// 职务
			index = adapter.getPosition(workUnit.comJobTil);
			break;
		case 4:// 工作年限
			index = adapter.getPosition(workUnit.comYears);
			break;
		case 5:// 用户类型
			index = adapter.getPosition(workUnit.businessType);
			break;
		case 6:// 年收入
			index = adapter.getPosition(workUnit.optInconYear);
			break;
		case 7:// 所有权
			index = adapter.getPosition(workUnit.optOwner);
			break;
		case 8:// 人数
			index = adapter.getPosition(workUnit.optEmploye);
			break;
		default:
			break;
		}
		// A position of -1, meaning the value is not in the adapter, becomes 0. The picker then
		// opens at the first entry.
		return index != -1 ? index : 0;
	}

	private void showPickDialog(final ArrayWheelAdapter<LableEntity> adapter,
			final AuthItem item, final int type, int currentIndex) {
		SinglePickDialog dialog = new SinglePickDialog(this, adapter,
				13);
		// Opens the wheel at the index computed by indexOfEntity, so the current value is
		// preselected.
		dialog.setCurrentIndex(currentIndex);
		dialog.setOptionSelectListener(new SinglePickDialog.OnOptionSelectListener() {
			@Override
			public void onOptionSelect(int position) {
				// The row text comes from adapter.getItem, while the field is assigned the
				// LableEntity from getArrayItem at the same position.
				item.setTextValue(adapter.getItem(position));
				// The type codes here must stay in step with indexOfEntity and the calls in
				// onClick. A mismatch would write the pick into the wrong field.
				switch (type) {
				case 0:
					workUnit.comType = adapter.getArrayItem(position);
					break;
				case 1:
					workUnit.comfld = adapter.getArrayItem(position);
					break;
				case 2:
					workUnit.indivocc = adapter.getArrayItem(position);
					break;
				case 3:
					workUnit.comJobTil = adapter.getArrayItem(position);
					break;
				case 4:
					workUnit.comYears = adapter.getArrayItem(position);
					break;
				case 5://实体不相等，就重置工作单位
					// This compares by label, so choosing another user type resets the form, and
					// re-choosing the current one keeps it. The order matters:
					// resetWorkUnit() replaces workUnit and clears businessTypeItem, so
					// businessType is assigned to the new entity afterwards, and
					// updateFieldsForBusinessType() writes the label back.
					if (!adapter.getArrayItem(position).equals(workUnit.businessType)) {
						resetWorkUnit();
					}
					workUnit.businessType = adapter.getArrayItem(position);
					updateFieldsForBusinessType();//更新工作单位
					break;
				case 6:
					workUnit.optInconYear = adapter.getArrayItem(position);
					break;
				case 7:
					workUnit.optOwner = adapter.getArrayItem(position);
					break;
				case 8:
					workUnit.optEmploye = adapter.getArrayItem(position);
					break;
				default:
					break;
				}
			}
		});
		dialog.show();
	}

	private void validateAndSave() {
		// Spaces are stripped from the company name, phone and department. The licence number is
		// taken as entered.
		companyNameText = companyNameItem.getValue().replace(" ", "");
		String companyPhone = companyPhoneEdit.getText().toString()
				.replace(" ", "");
		businessNumText = privateBusinessNumItem.getValue();
		String department = departmentEdit.getText().toString().replace(" ", "");
		// Checks run in this order, and the first failure shows its toast and stops. Rows that are
		// hidden for the current user type are only checked for the type that shows them, using
		// the "个体" label test.
		if (workUnit.businessType == null) {
			showToast("请选择用户类型");
			return;
		} else if (workUnit.comType == null) {
			showToast("请选择单位性质");
			return;
		} else if (!workUnit.businessType.LABEL.contains("个体")
				&& TextUtils.isEmpty(companyNameText)) {
			showToast("请填写单位名称");
			return;
		} else if (workUnit.liveAddressEntity == null) {
			showToast("请填写单位地址");
			return;
		} else if (workUnit.comfld == null) {
			showToast("请选择单位所属行业");
			return;
		} else if (!workUnit.businessType.LABEL.contains("个体")
				&& workUnit.indivocc == null) {
			showToast("请选择职业");
			return;
		} else if (!workUnit.businessType.LABEL.contains("个体")
				&& TextUtils.isEmpty(department)) {
			showToast("请输入任职部门");
			return;
		} else if (!workUnit.businessType.LABEL.contains("个体")
				&& workUnit.comJobTil == null) {
			showToast("请选择职务");
			return;
		} else if (workUnit.comYears == null) {
			showToast("请选择工作年限");
			return;
		} else if (TextUtils.isEmpty(companyPhone)) {
			showToast("请填写公司电话");
			return;
		}else if (companyPhone.length()<8) {
			showToast("电话格式不正确");
			return;
		} else if (workUnit.businessType.LABEL.contains("个体")
				&& TextUtils.isEmpty(businessNumText)) {
			showToast("请填写营业执照号");
			return;
		}else if (workUnit.businessType.LABEL.contains("个体")
				&& (businessNumText.length() != 15
				&& businessNumText.length() != 18)) {
			showToast("营业执照号格式有误");
			return;
		}  else if (workUnit.businessType.LABEL.contains("个体")
				&& workUnit.optOwner == null) {
			showToast("请选择所有权");
			return;
		} else if (workUnit.businessType.LABEL.contains("个体")
				&& workUnit.optInconYear == null) {
			showToast("请选择年收入");
			return;
		} else if (workUnit.businessType.LABEL.contains("个体")
				&& workUnit.optEmploye == null) {
			showToast("请选择员工人数");
			return;
		} else {
			// Typed values are copied into workUnit only after every check passes. Picker values
			// were already written when they were chosen.
			workUnit.companyName = companyNameText;
			workUnit.companyPhone = companyPhone;
			workUnit.businessNum = businessNumText;
			workUnit.department = department;
			submitWorkUnit();
		}
	}

	/**
	 * 提交个体类型认证
	 */
	private void submitIndividualBusiness() {
		// Runs after saveWorkUnit succeeds, while the loading dialog from submitWorkUnit is still
		// up. Both callbacks here close that dialog.
		IdAuthService.queryLicenseStatus(this, businessNumText,
				new CommonResponseHandler() {

					@Override
					public void onSuccess(Object response) {
						showLoading(false);
						String result = (String) response;
						int destinationIndex = 0;
						String messageCode = null;
						String message = null;
						try {
							JSONObject object = new JSONObject(result);
							// getString throws if either key is missing, and an empty MESSAGECODE
							// is forced into the same catch. Either case shows a retry toast and
							// changes nothing.
							messageCode = object.getString("MESSAGECODE");
							message = object.getString("MESSAGE");
							if (TextUtils.isEmpty(messageCode)) {
								throw new Exception();
							}
						} catch (Exception e) {
							showToast("提交失败，请重试");
							return;
						}
						// Translates the server code into a branch index: "0" becomes 0, "2"
						// becomes 1, "3" becomes 2, "4" becomes 3 and "5" becomes 4. Any other
						// code becomes -1, and the switch below does nothing for it.
						switch (messageCode) {
						case "0":
							destinationIndex = 0;
							break;
						case "2":
							destinationIndex = 1;
							break;
						case "3":
							destinationIndex = 2;
							break;
						case "4":
							destinationIndex = 3;
							break;
						case "5":
							destinationIndex = 4;
							break;
						default:
							destinationIndex = -1;
							break;
						}
						switch (destinationIndex) {
						case 0:
							// Index 0 completes the flow. It merges the entity into stored profile
							// data, stores the company name separately, returns the entity as
							// RESULT_OK and closes the screen.
							saveToLocal();
							PrefUtils.put(AppConstants.workUnitKey,workUnit.companyName);
							Intent intent = new Intent();
							intent.putExtra("workUnit", workUnit);
							WorkInfoActivity.this.setResult(RESULT_OK, intent);
							finish();
							break;
						case 1:
							// Indexes 1 and 2 show the same alert, and the form stays open so the
							// user can edit and submit again.
							showAlert("未能查询到个体工商数据，请确认营业执照号准确性或选择\"公司\"再试。",
									"确定", null);
							break;
						case 2:
							showAlert("未能查询到个体工商数据，请确认营业执照号准确性或选择\"公司\"再试。",
									"确定", null);
							break;
						case 3:

							// Index 3 starts MainActivity with FLAG_ACTIVITY_CLEAR_TOP and sets no
							// result on this screen.
							Intent intent1 = new Intent();
							intent1.setClass(WorkInfoActivity.this,
									MainActivity.class);
							intent1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
							WorkInfoActivity.this.startActivity(intent1);
							break;
						case 4:
							// Index 4 shows the server's MESSAGE text as it was sent.
							showAlert(message, "确定", null);
							break;
						default:
							break;
						}
					}

					@Override
					public void onError(MyException exception) {
						showLoading(false);
						handleErrorCode(exception.getError_code());
						showToast(exception.getMessage());
					}
				});
	}

	/**
	 * 提交公司类型认证
	 */
	private void submitBusinessInfo(final String companyName,
			final String businessNum) {
		// Runs for every non-individual user type after saveWorkUnit succeeds. On success it
		// follows the same save, return and finish steps as index 0 in submitIndividualBusiness.
		IdAuthService.submitEnterpriseLicense(this, companyName, businessNum,
				new CommonResponseHandler() {
					@Override
					public void onSuccess(Object response) {
						showLoading(false);
						saveToLocal();
						PrefUtils.put(
								AppConstants.workUnitKey,
								workUnit.companyName);
						Intent intent = new Intent();
						intent.putExtra("workUnit", workUnit);
						WorkInfoActivity.this.setResult(RESULT_OK, intent);
						finish();
					}

					@Override
					public void onError(MyException exception) {
						showLoading(false);
						handleErrorCode(exception.getError_code());
						showToast(exception.getMessage());
					}
				});
	}

	private void saveToLocal() {
		// Reads the stored profile JSON and replaces only its workUnitEntity, so other fields
		// saved there are kept. When parsing yields null, a new InformationSave is used.
		String responseString = (String) PrefUtils.get(
				AppConstants.profileCompleteKey, "");
		InformationSave saveInformation = new Gson().fromJson(responseString,
				InformationSave.class);
		if (saveInformation == null) {
			saveInformation = new InformationSave();
		}
		saveInformation.workUnitEntity = workUnit;
		PrefUtils.put(AppConstants.profileCompleteKey,
				new Gson().toJson(saveInformation));
	}
	
	/***
	 * 实例化新的工作单位
	 */
	private void resetWorkUnit(){
		//重置值
		workUnit = new WorkUnitEntity();
		
		// Every visible value is cleared, including the user type row. The caller sets the new
		// user type afterwards and restores its label. Row visibility is left unchanged here and
		// is set by updateFieldsForBusinessType.
		companyNameItem.setTextValue(""); // 公司名称
		companyPhoneEdit.setText(""); // 公司电话
		addressItem.setTextValue(""); // 公司地址
		ownershipItem.setTextValue(""); // 单位性质
		vocationItem.setTextValue(""); // 所属行业
		professionItem.setTextValue(""); // 职业
		dutyItem.setTextValue(""); // 职务
		workDurationItem.setTextValue(""); // 工作年限
		departmentEdit.setText(""); // 任职部门
		businessTypeItem.setTextValue(""); // 用户类型
		ownershipRightItem.setTextValue(""); // 所有权
		yearIncomeItem.setTextValue(""); // 年收入
		employeeNumItem.setTextValue(""); // 员工人数
		privateBusinessNumItem.setTextValue(""); // 营业执照号
	}
	
	/***
	 * 切换工作经历更新
	 */
	private void updateFieldsForBusinessType(){
		
		// The layout is first reset to the company form, then adjusted for the chosen type. This
		// way, switching from an individual type to another type restores the hidden rows.
		businessTypeItem.setTextValue(workUnit.businessType.LABEL);
		departmentLayout.setVisibility(View.VISIBLE);
		professionItem.setVisibility(View.VISIBLE);
		dutyItem.setVisibility(View.VISIBLE);
		privateBusinessNumItem.setVisibility(View.GONE);
		ownershipRightItem.setVisibility(View.GONE);
		yearIncomeItem.setVisibility(View.GONE);
		employeeNumItem.setVisibility(View.GONE);
		companyNameItem.setVisibility(View.VISIBLE);
		// For an individual-type label, ownership is preset to the first person-type option. This
		// needs personCompanyTypeOptions to have at least one entry.
		if (workUnit.businessType.LABEL.contains("个体")) {
			workUnit.comType = personCompanyTypeOptions.get(0);
			ownershipItem.setTextValue(workUnit.comType.LABEL);
		}
		// The layout switch uses CODE "3", while the preset above and the rest of the form test
		// the label for "个体". Both describe the same type only if the server pairs them that way.
		if (workUnit.businessType.CODE.equals("3")) {
			departmentLayout.setVisibility(View.GONE);
			professionItem.setVisibility(View.GONE);
			dutyItem.setVisibility(View.GONE);
			privateBusinessNumItem.setVisibility(View.VISIBLE);
			ownershipRightItem.setVisibility(View.VISIBLE);
			yearIncomeItem.setVisibility(View.VISIBLE);
			employeeNumItem.setVisibility(View.VISIBLE);
			companyNameItem.setVisibility(View.GONE);
			showAlert("已选\"个体\"类型(适用于营业类型为个体工商类型的人群)", "知道了", null);
		} else if (workUnit.businessType.CODE.equals("4")) {
			showAlert("已选\"公务员及事业单位\"类型(适用于党政机关、街道办等事业单位工作人员)",
					"知道", null);
		} else if (workUnit.businessType.CODE.equals("1")) {
			showAlert("已选\"上班族\"类型(适用于工薪一族人群)", "知道", null);
		} else if (workUnit.businessType.CODE.equals("2")) {
			showAlert("已选\"企业股东\"类型(适用于有限/无限责任公司老板、股东、企业法人等人群)",
					"知道", null);
		}
	}
			

	private void submitWorkUnit() {
		// The loading dialog opened here stays up through the follow-up request. Only this
		// method's error callback, or the follow-up's callbacks, hide it.
		showLoading(true);
		new AuthRequest().saveWorkUnit(this, workUnit,
				new CommonResponseHandler() {

					@Override
					public void onSuccess(Object response) {
						// Chooses the follow-up request by the same "个体" label test used in
						// validation. companyNameText and businessNumText still hold the values
						// captured by the last validateAndSave.
						if (workUnit.businessType.LABEL
								.contains("个体")) {
							submitIndividualBusiness();
						}else{
							submitBusinessInfo(companyNameText,businessNumText);
						}
						Logger.logTagged(TAG, "1100101:errorCode为0");
					}

					@Override
					public void onError(MyException exception) {
						showLoading(false);
						handleErrorCode(exception.getError_code());
						showToast(exception.getMessage());
					}
				});
	}
	public void parseOptions(ArrayList<LableEntity> options,
			String optionsString) {
		// Deserializes one JSON list of LableEntity and appends it to the given list. A null or
		// empty result leaves the list unchanged, so a missing option set gives an empty picker.
		ArrayList<LableEntity> lableEntities = JsonUtils.fromJson(
				optionsString,
				new TypeToken<ArrayList<LableEntity>>() {
				}.getType());
		if (lableEntities != null && lableEntities.size() > 0) {
			options.addAll(lableEntities);
		}
	}
}
