/*
 * Lets the user choose a floor for the building passed in the intent, either from a
 * server-provided list or as typed text, and returns it as a FloorInfoEntity through setResult.
 * onCreate reads the extras and then loads floors; only buildings with isVQ set are queried
 * through BuildingDao, and the JSON reply fills the floors list the adapter reads. initViews runs
 * once the data is known, on either branch. The menu's complete item is shown or hidden by the
 * load result and by the input text. Tapping a list row returns that floor; the complete item
 * returns the typed text.
 */
package com.fenravia.wallet.ui.activity.authentication.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuInflater;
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
import com.fenravia.wallet.entity.idauth.FloorInfoEntity;
import com.fenravia.wallet.ui.base.BaseActivity;
import com.fenravia.wallet.utils.Logger;
import com.fenravia.wallet.utils.error.MyException;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

/**
 * 选择楼层
 */
public class FloorSelectActivity extends BaseActivity implements AdapterView.OnItemClickListener {
    /**
     * Supplies the city, building and project ids that are copied into every returned floor.
     */
    private BuildingInfoEntity buildingInfo;
    /**
     * Read directly by FloorAdapter; its contents are replaced in place so the adapter keeps
     * seeing the same list.
     */
    private ArrayList<FloorInfoEntity> floors;
    /**
     * Starts as the floor passed in the intent, is set by a list tap, and is cleared by the
     * complete menu item so typed text is used instead.
     */
    private FloorInfoEntity selectedFloor;
    private FloorAdapter adapter;

    private EditText floorInput;
    private ListView floorList;

    /**
     * Set in onPrepareOptionsMenu; the load callback and the text watcher then show or hide it.
     */
    private MenuItem completeItem;

    private class FloorAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            // The count follows floors, so the list is empty until a query succeeds.
            return floors.size();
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
            View v = convertView;
            // A recycled row is reused, and the layout is inflated only when no convertView is
            // given.
            if (v == null) {
                v = View.inflate(FloorSelectActivity.this, R.layout.item_list_item, null);
            }

            TextView valueView = (TextView) v.findViewById(R.id.tv_value);
            FloorInfoEntity item = floors.get(position);
            valueView.setText(item.floor);

            return v;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_house_info_get);
        setTitleText("楼层");

        readExtras();
        loadFloors();
    }

    /**
     * 加载楼层数据
     */
    private void loadFloors() {
        // Only isVQ buildings have a floor list to fetch; for others, initViews runs at once and
        // the user can only type.
        if (buildingInfo.isVQ) {
            showLoading(true);
            BuildingDao.queryFloors(this, buildingInfo.cityId, buildingInfo.buildingId, new CommonResponseHandler() {
                @Override
                public void onError(MyException error) {
                    showLoading(false);
                    // On error the floor list stays empty, so initViews hides the list and leaves
                    // just the text input.
                    initViews();
                }

                @Override
                public void onSuccess(Object result) {
                    showLoading(false);

                    // The reply is a JSON string that Gson parses into a list of FloorInfoEntity.
                    String json = (String) result;
                    Logger.logTagged(TAG, json);
                    ArrayList<FloorInfoEntity> list = gson.fromJson(json, new TypeToken<ArrayList<FloorInfoEntity>>() {
                    }.getType());
                    // A non-empty reply fills the list and hides the complete item. An empty or
                    // null reply shows the complete item instead, so the user can type a floor and
                    // finish.
                    if (null != list && list.size() > 0) {
                        floors.clear();
                        floors.addAll(list);

                        findViewById(R.id.ll_content).setVisibility(View.VISIBLE);
                        completeItem.setVisible(false);
                    } else {
                        completeItem.setVisible(true);
                    }
                    initViews();
                }
            });
        } else {
            initViews();
        }
    }

    private void readExtras() {
        // The list is created before the adapter so that getCount never reads a null field.
        floors = new ArrayList<FloorInfoEntity>();

        Intent i = getIntent();
        buildingInfo = i.getParcelableExtra(ExtraKeys.selectGardenKey);
        selectedFloor = i.getParcelableExtra(ExtraKeys.selectFloorKey);

        adapter = new FloorAdapter();
    }

    private void initViews() {
        floorInput = (EditText) findViewById(R.id.et_put_info);
        // With no floors the list area is hidden and the hint asks for typing only; otherwise the
        // hint also offers the list.
        if (floors.size() == 0) {
            findViewById(R.id.ll_content).setVisibility(View.GONE);

            floorInput.setHint("请输入楼层号");
        } else {
            findViewById(R.id.ll_content).setVisibility(View.VISIBLE);

            floorInput.setHint("请输入楼层号或在下方选择");
        }

        if (selectedFloor != null) {
            // A floor passed in the intent is pre-filled so the user sees the current choice.
            floorInput.setText(selectedFloor.floor);
        }
        floorInput.clearFocus();

        floorInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Spaces are removed before the empty check, so "1 2" counts as text while input
                // made only of spaces hides the complete item.
                String floor = s.toString().replace(" ", "");
                if (TextUtils.isEmpty(floor)) {
                    completeItem.setVisible(false);
                } else {
                    completeItem.setVisible(true);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        floorList = (ListView) findViewById(R.id.lv_info_list);
        floorList.setAdapter(adapter);
        floorList.setOnItemClickListener(this);
    }

    private void returnSelection() {
        String floor = floorInput.getText().toString().replace(" ", "");
        // An error appears only when both the typed text and the selection are empty.
        if (TextUtils.isEmpty(floor) && selectedFloor == null) {
            showErrorMessage("请选择楼层");
        } else {
            Intent data = new Intent();
            FloorInfoEntity floorInfo = new FloorInfoEntity();
            // Without a selection, a new entity carries the typed text. With one, the selected
            // entity itself is returned, with isVQ set to true. Either way the building's ids are
            // copied in below.
            if (selectedFloor == null) {
                floorInfo.floor = floor;
                data.putExtra(ExtraKeys.selectGardenKey, floorInfo);
            } else {
                floorInfo = selectedFloor;
                floorInfo.isVQ = true;
                data.putExtra(ExtraKeys.selectGardenKey, floorInfo);
            }

            floorInfo.cityId = buildingInfo.cityId;
            floorInfo.buildingId = buildingInfo.buildingId;
            floorInfo.projectId = buildingInfo.projectId;

            setResult(Activity.RESULT_OK, data);
            finish();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.menu_set_work_unit, menu);

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // The item is looked up each time the menu is prepared, so completeItem refers to the
        // current menu.
        completeItem = menu.findItem(R.id.menuitem_set_work_unit_complete);

        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menuitem_set_work_unit_complete:
                // Clearing the selection makes returnSelection use the typed text rather than any
                // earlier list choice.
                selectedFloor = null;
                returnSelection();
                break;
        }

        return super.onOptionsItemSelected(item);
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // A list tap returns that floor immediately, whatever text has been typed.
        selectedFloor = floors.get(position);
        returnSelection();
    }

}
