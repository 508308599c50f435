/*
 * Lets the user pick a building for the garden passed in the intent, either from a server list or
 * by typing a name, and returns a BuildingInfoEntity as the activity result. onCreate reads the
 * extras and loads the list only when garden.isVQ is set; initViews runs once, either after the
 * load succeeds or fails, or straight away otherwise. A row tap and the complete menu item both
 * end in confirmSelection, which copies the garden's city and project ids onto the result. The
 * complete item's visibility follows the load outcome and then whether the typed text is blank.
 */
package com.fenravia.wallet.ui.activity.authentication.view;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.fenravia.wallet.R;
import com.fenravia.wallet.constants.ExtraKeys;
import com.fenravia.wallet.dao.CommonResponseHandler;
import com.fenravia.wallet.dao.idauth.BuildingDao;
import com.fenravia.wallet.entity.idauth.BuildingInfoEntity;
import com.fenravia.wallet.entity.idauth.GardenInfoEntity;
import com.fenravia.wallet.ui.base.BaseActivity;
import com.fenravia.wallet.utils.Logger;
import com.fenravia.wallet.utils.error.MyException;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public class BuildingSelectActivity extends BaseActivity implements AdapterView.OnItemClickListener {
	private ArrayList<BuildingInfoEntity> buildings;
	private ListView listView;
	private BuildingAdapter adapter;
	private GardenInfoEntity garden;
	/**
	 * Pre-filled from the intent, set by a row tap and cleared by the complete item; when it is
	 * non-null it wins over the typed text.
	 */
	private BuildingInfoEntity selectedBuilding;
	/**
	 * Cached in onPrepareOptionsMenu and dereferenced by the load callback and the text watcher
	 * without a null check.
	 */
	private MenuItem completeMenuItem;
	private EditText inputEditText;

	private void loadBuildings() {
		showLoading(true);
		BuildingDao.queryBuildings(BuildingSelectActivity.this, garden.cityId, garden.projectId, new CommonResponseHandler() {
			@Override
			public void onSuccess(Object response) {
				showLoading(false);
				String json = (String) response;
				Logger.logTagged(TAG, json);
				ArrayList<BuildingInfoEntity> dataList = gson.fromJson(json, new TypeToken<ArrayList<BuildingInfoEntity>>() {
				}.getType());
				// A null or empty list leaves buildings as it was and shows the complete item so a
				// typed name can be sent; a non-empty list hides the item until the user types.
				if (dataList != null && dataList.size() > 0) {
					buildings.clear();
					buildings.addAll(dataList);
					completeMenuItem.setVisible(false);
				} else {
					completeMenuItem.setVisible(true);
				}
				initViews();
			}

			@Override
			public void onError(MyException error) {
				// With buildings still empty, initViews hides the list area and asks only for a
				// typed building number.
				showLoading(false);
				initViews();
			}
		});
	}

	private void confirmSelection() {
		// Spaces are stripped, so ' 3 A ' becomes '3A'; the toast appears only when the result is
		// empty and no row was chosen.
		String editValue = inputEditText.getText().toString().replace(" ", "");
		if (TextUtils.isEmpty(editValue) && selectedBuilding == null) {
			showToast("请选择楼栋");
		} else {
			Intent intent = new Intent();
			BuildingInfoEntity building = new BuildingInfoEntity();
			if (selectedBuilding == null) {
				building.buildingName = editValue;
				intent.putExtra(ExtraKeys.selectGardenKey, building);
			} else {
				// The chosen list entity itself is returned and modified, with isVQ set to true; a
				// typed name gets a fresh entity instead.
				building = selectedBuilding;
				building.isVQ = true;
				intent.putExtra(ExtraKeys.selectGardenKey, building);
			}
			building.cityId = garden.cityId;
			building.projectId = garden.projectId;
			setResult(RESULT_OK, intent);
			finish();
		}
	}

	private void readIntentExtras() {
		// garden must be in the intent, since onCreate reads garden.isVQ right after this; the
		// building extra may be absent, leaving selectedBuilding null.
		garden = getIntent().getParcelableExtra(ExtraKeys.selectGardenKey);
		selectedBuilding = getIntent().getParcelableExtra(ExtraKeys.selectBuildingKey);
		buildings = new ArrayList<>();
		adapter = new BuildingAdapter();
	}

	private void initViews() {
		inputEditText = (EditText) findViewById(R.id.et_put_info);
		if (buildings.size() == 0) {
			findViewById(R.id.ll_content).setVisibility(View.GONE);
			inputEditText.setHint("请输入楼栋号");
		} else {
			findViewById(R.id.ll_content).setVisibility(View.VISIBLE);
			inputEditText.setHint("请输入楼栋号或在下方选择");
		}

		// The previous name is filled in before the watcher is attached, so pre-filling does not
		// change the complete item.
		if (selectedBuilding != null) {
			inputEditText.setText(selectedBuilding.buildingName);
		}

		inputEditText.clearFocus();

		inputEditText.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				if (TextUtils.isEmpty(s.toString().replace(" ", ""))) {
					completeMenuItem.setVisible(false);
				} else {
					completeMenuItem.setVisible(true);
				}
			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		});

		listView = (ListView) findViewById(R.id.lv_info_list);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(this);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_house_info_get);
		setToolbarTitle("楼栋");
		readIntentExtras();
		if (garden.isVQ) {
			loadBuildings();
		} else {
			initViews();
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.menu_set_work_unit, menu);
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		selectedBuilding = buildings.get(position);
		confirmSelection();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
			// Clearing the selection makes confirmSelection use the typed text even when a
			// building was passed in.
			case R.id.menuitem_set_work_unit_complete:
				selectedBuilding = null;
				confirmSelection();
				break;
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		completeMenuItem = menu.findItem(R.id.menuitem_set_work_unit_complete);
		return super.onPrepareOptionsMenu(menu);
	}

	/**
	 * getItem and getItemId return placeholders; onItemClick indexes buildings by position
	 * instead.
	 */
	private class BuildingAdapter extends BaseAdapter {
		@Override
		public int getCount() {
			return buildings.size();
		}

		@Override
		public Object getItem(int position) {
			return null;
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			if (convertView == null) {
				convertView = View.inflate(BuildingSelectActivity.this, R.layout.item_list_item, null);
			}
			((TextView) convertView.findViewById(R.id.tv_value)).setText(buildings.get(position).buildingName);
			return convertView;
		}
	}
}
