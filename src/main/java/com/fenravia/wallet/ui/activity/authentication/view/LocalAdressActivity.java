/*
 * Lets the user choose a province, city and district and type a detailed street address, then
 * returns the result as a LiveAddressEntity under the "address" extra. onCreate makes sure
 * city.json exists on external storage. It then either loads the user's house list first (when the
 * only-house flag is set) or goes straight to initAddress. initAddress seeds liveAddress and calls
 * checkAreaUpdate, which downloads a newer area file, reuses the downloaded one or falls back to
 * the bundled asset. Each of those paths ends in initViews only once a non-empty province tree is
 * parsed. Picker choices write names and codes into liveAddress, and the menu action validates the
 * address and finishes.
 */
package com.fenravia.wallet.ui.activity.authentication.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;

import com.bigkoo.pickerview.CityDialog;
import com.bigkoo.pickerview.lib.ProvincesAndCities;
import com.fenravia.wallet.R;
import com.fenravia.wallet.constants.ApiUrls;
import com.fenravia.wallet.constants.AppConstants;
import com.fenravia.wallet.constants.ExtraKeys;
import com.fenravia.wallet.dao.CommonResponseHandler;
import com.fenravia.wallet.dao.idauth.AuthRequest;
import com.fenravia.wallet.dao.idauth.BuildingDao;
import com.fenravia.wallet.entity.LocalEntity;
import com.fenravia.wallet.entity.idauth.HouseInfoEntity;
import com.fenravia.wallet.entity.idauth.LiveAddressEntity;
import com.fenravia.wallet.ui.base.BaseActivity;
import com.fenravia.wallet.ui.widget.AuthItem;
import com.fenravia.wallet.utils.AssetUtils;
import com.fenravia.wallet.utils.CommonUtils;
import com.fenravia.wallet.utils.JsonUtils;
import com.fenravia.wallet.utils.Logger;
import com.fenravia.wallet.utils.PrefUtils;
import com.fenravia.wallet.utils.RequestSender;
import com.fenravia.wallet.utils.SystemUtility;
import com.fenravia.wallet.utils.error.MyException;
import com.fenravia.wallet.watcher.EnableButtonWatcher;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.FileAsyncHttpResponseHandler;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import org.apache.http.Header;
import org.json.JSONObject;

public class LocalAdressActivity extends BaseActivity implements View.OnClickListener {
    private EditText addressEdit;
    private AuthItem districtItem;
    private CityDialog cityDialog;
    /**
     * Three-level tree: each province's cell holds its cities and each city's cell holds its
     * districts. It is filled by loadCityFromFile or loadCityFromAssets before initViews, so the
     * picker and getSelectedCityText index into it only after loading succeeds.
     */
    private ArrayList<ProvincesAndCities> provinces;
    private String province;
    private String city;
    private String district;
    private String userKey;
    /**
     * The address being edited and returned. initAddress assigns it before any view code reads it;
     * its positions array records the picker indexes of a completed selection.
     */
    private LiveAddressEntity liveAddress;

    /**
     * Set by pickLiveHouse only when exactly one house is marked "live"; otherwise it stays or
     * becomes null and no prefill happens.
     */
    HouseInfoEntity liveHouse;

    /**
     * Scans every entry, counting those with usage "live". For usages [live, rent, live] the count
     * is 2, so the house is cleared; for [rent, live] it is 1 and that entry is kept.
     */
    private void pickLiveHouse(ArrayList<HouseInfoEntity> list) {
        int matches = 0;
        for (HouseInfoEntity info : list) {
            if ("live".equals(info.usage)) {
                liveHouse = info;
                matches++;
            }
        }
        // Only exactly one match keeps the house; any other count clears the
        // last one assigned in the loop.
        if (matches != 1) {
            liveHouse = null;
        }
    }

    /**
     * Writes the download into cityJsonFile. The server's updateDate is stored under updateDateKey
     * only after success; on failure the stored date is untouched and the bundled asset list is
     * shown instead.
     */
    private void downloadCityFile(String url, final String updateDate) {
        RequestSender.downloadFile(this, url, new FileAsyncHttpResponseHandler(cityJsonFile) {
            @Override
            public void onSuccess(int statusCode, Header[] headers, File file) {
                showLoading(false);
                PrefUtils.put(AppConstants.updateDateKey, updateDate);
                loadCityFromFile();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, File file) {
                showLoading(false);
                loadCityFromAssets();
            }
        });
    }

    /**
     * city.json at the external storage root. It is created empty in onCreate if missing, then
     * serves as both the download target and the cache read by loadCityFromFile.
     */
    private File cityJsonFile;

    /**
     * Checks run in order: district chosen, address non-empty, address at least 5 characters.
     * Spaces are stripped first, so "ab cd e" becomes "abcde" (length 5) and passes, while " ab cd
     * " becomes "abcd" and gets the third toast.
     */
    private void saveAddress() {
        String address = "";
        if (addressEdit.getText() != null) {
            address = addressEdit.getText().toString().replace(" ", "");
        }
        // The district text shown on the item is set by the picker or prefilled by initViews, so
        // an empty value means neither happened.
        String district = districtItem.getValue().replace(" ", "");

        if (TextUtils.isEmpty(district)) {
            showToast("请选择地区");

        } else if (TextUtils.isEmpty(address)) {
            showToast("请填写详细地址");

        } else if (address.length() < 5) {
            showToast("地址要填详细");

        } else {
            // Only the street text is written here; province, city, district and their codes were
            // already set by the picker or by initAddress.
            liveAddress.xiaoQuAddress = address;

            Intent intent = new Intent();
            // The result uses the same "address" key that initAddress reads, so passing a previous
            // result back in restores it.
            intent.putExtra("address", liveAddress);
            setResult(Activity.RESULT_OK, intent);
            finish();
        }
    }

    /**
     * Both callbacks end in initAddress, so the screen continues either way. On error liveHouse
     * stays null and nothing is prefilled from a house.
     */
    private void loadHouseInfo() {
        showLoading(true);
        BuildingDao.fetchHouseList(this, new CommonResponseHandler() {
            @Override
            public void onError(MyException myException) {
                showLoading(false);
                initAddress();
            }

            @Override
            public void onSuccess(Object response) {
                showLoading(false);
                String json = (String) response;
                Logger.logTagged(TAG, json);
                Gson gson = new Gson();
                // The response string is parsed as a JSON array of houses before the single "live"
                // entry is picked.
                ArrayList<HouseInfoEntity> list = gson.fromJson(json, new TypeToken<ArrayList<HouseInfoEntity>>() {
                }.getType());
                pickLiveHouse(list);
                initAddress();
            }
        });
    }

    private void initAddress() {
        // An address passed in by the caller wins over the house record; the house is copied only
        // when building a new, empty entity.
        if (getIntent().getParcelableExtra("address") != null) {
            liveAddress = getIntent().getParcelableExtra("address");
        } else {
            liveAddress = new LiveAddressEntity();
            if (liveHouse != null) {
                liveAddress.xiaoQuAddress = liveHouse.projectName + liveHouse.address;
                liveAddress.province = liveHouse.provinceName;
                liveAddress.localCity = liveHouse.cityName;
                liveAddress.ditruct = liveHouse.areaName;
                liveAddress.provinceCode = liveHouse.provinceCode;
                liveAddress.cityCode = liveHouse.cityZipCode;
                liveAddress.areaCode = liveHouse.areaCode;
            }
        }

        //1.从本地获取省城市信息
        userKey = PrefUtils.getUserKey();
        // The saved location is stored as JSON text; an empty default makes JsonUtils return
        // whatever it yields for empty input, and only a non-null result is copied.
        String json = (String) PrefUtils.get(AppConstants.localEntityKey, "");
        LocalEntity entity = JsonUtils.fromJson(json, LocalEntity.class);
        if (entity != null) {
            province = entity.province;
            city = entity.city;
            district = entity.district;
        }

        //2.check更新
        checkAreaUpdate();
    }

    /**
     * Every outcome of the update check ends in exactly one load of the province tree, either from
     * the downloaded file or from the bundled asset.
     */
    private void checkAreaUpdate() {
        showLoading(true);
        AuthRequest request = new AuthRequest();
        request.requestAreaUpdate(this, new CommonResponseHandler() {
            @Override
            public void onError(MyException myException) {
                showLoading(false);
                // Without the update check the bundled asset list is used, as for a failed download.
                loadCityFromAssets();
            }

            @Override
            public void onSuccess(Object response) {
                String responseString = (String) response;
                String messageCode = "";
                String areaUrl = "";
                String updateDate = "";
                // If parsing throws, messageCode stays "", so the flow takes the no-download
                // branch rather than failing.
                try {
                    JSONObject object = new JSONObject(responseString);
                    messageCode = object.getString("messageCode");
                    areaUrl = object.getString("areaUrl");
                    updateDate = object.getString("updateDate");
                } catch (Exception e) {
                }

                // A messageCode of "1" means a newer area file exists; its relative areaUrl is
                // joined onto the file base URL.
                if ("1".equals(messageCode)) {
                    downloadCityFile(ApiUrls.fileUrl + areaUrl, updateDate);
                } else {
                    showLoading(false);
                    // The file created empty in onCreate, when nothing was ever downloaded, yields
                    // no provinces, so then the bundled asset list is used.
                    if (cityJsonFile.length() > 0) {
                        loadCityFromFile();
                    } else {
                        loadCityFromAssets();
                    }
                }
            }
        });
    }

    /**
     * An unreadable or empty file yields no provinces, and the activity shows a toast and closes
     * instead of opening an unusable picker.
     */
    private void loadCityFromFile() {
        String json = CommonUtils.readFileText(cityJsonFile);
        provinces = JsonUtils.fromJson(json, new TypeToken<ArrayList<ProvincesAndCities>>() {
        }.getType());
        if (provinces != null && provinces.size() > 0) {
            initViews();
        } else {
            showToast("数据解析错误");
            finish();
        }
    }

    /**
     * Reads the list bundled with the app; the same empty-result rule applies as for the
     * downloaded file.
     */
    private void loadCityFromAssets() {
        String json = AssetUtils.readAssetFile(this, "citylatest.json");
        provinces = JsonUtils.fromJson(json, new TypeToken<ArrayList<ProvincesAndCities>>() {
        }.getType());
        if (provinces != null && provinces.size() > 0) {
            initViews();
        } else {
            showToast("数据解析错误");
            finish();
        }
    }

    /**
     * Runs only after provinces is loaded, and after liveAddress has been set by initAddress.
     */
    private void initViews() {
        districtItem = (AuthItem) findViewById(R.id.item_district);
        districtItem.setOnClickListener(this);

        addressEdit = (EditText) findViewById(R.id.et_address);
        addressEdit.addTextChangedListener(new EnableButtonWatcher() {
            // At most 60 characters. Longer input is cut back to the first 60 and the cursor is
            // moved to the end. The resulting setText fires the watcher again with exactly 60
            // characters, so it does not truncate twice.
            int cap = 60;

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                if (s.length() > cap) {
                    showToast("填写字数不可超过" + cap + "个字。");
                    addressEdit.setText(s.subSequence(0, cap));
                    addressEdit.setSelection(cap);
                }
            }
        });

        // Null positions means no picker selection has been completed for this address, so text is
        // prefilled only from a house and only in only-house mode.
        if (liveAddress.positions == null) {
            if (liveHouse != null) {
                if (getIntent().getBooleanExtra(ExtraKeys.onlyHouseKey, false)) {
                    districtItem.setTextValue(liveAddress.province + liveAddress.localCity + liveAddress.ditruct);
                    // When province and city names are both at most 4 characters and share their
                    // first two characters, the city is dropped from the display. For example, a
                    // municipality listed as both province and city appears once, followed by the
                    // district.
                    if (liveAddress.province.length() <= 4 && liveAddress.localCity.length() <= 4 &&
                            liveAddress.province.substring(0, 2).equals(liveAddress.localCity.substring(0, 2))) {
                        districtItem.setTextValue(liveAddress.province + liveAddress.ditruct);
                    }
                    addressEdit.setText(liveAddress.xiaoQuAddress);
                }
            }
        } else {
            // A completed earlier selection is shown in full, together with its street text.
            districtItem.setTextValue(liveAddress.province + liveAddress.localCity + liveAddress.ditruct);
            addressEdit.setText(liveAddress.xiaoQuAddress);
        }
    }

    /**
     * A new dialog is built on each click. It is loaded with the whole tree plus the first
     * province's cities and that city's districts as the initial columns.
     */
    private void showCityPicker() {
        cityDialog = new CityDialog<>(this, false);
        cityDialog.setOnCitySelectListener(new CityDialog.OnCitySelectListener() {
            @Override
            public void onCitySelect() {
                districtItem.setTextValue(getSelectedCityText());
            }
        });
        cityDialog.setPicker(provinces, provinces.get(0).cell, provinces.get(0).cell.get(0).cell);

        // A value of -1 at an index means that level was not chosen, so the lower columns start at
        // their first entry.
        if (liveAddress.positions != null) {
            int[] p = liveAddress.positions;
            if (p[1] == -1) {
                cityDialog.setCurrentItem(p[0], 0, 0);
            } else if (p[1] != -1 && p[2] == -1) {
                cityDialog.setCurrentItem(p[0], p[1], 0);
            } else if (p[1] != -1 && p[2] != -1) {
                cityDialog.setCurrentItem(p[0], p[1], p[2]);
            }
        } else {
            // Without earlier positions, the saved location is matched level by level; each level
            // is searched only if the one above was found.
            String json = (String) PrefUtils.get(AppConstants.localEntityKey, "");
            LocalEntity entity = null;
            try {
                Gson gson = new Gson();
                entity = gson.fromJson(json, LocalEntity.class);
            } catch (Exception e) {
                //解析错误
            }
            int indexP = -1;
            if (entity != null && !TextUtils.isEmpty(entity.province) && !TextUtils.isEmpty(entity.city)) {
                //省
                for (int i = 0; i < provinces.size(); i++) {
                    ProvincesAndCities province = provinces.get(i);
                    // The saved province with its last character removed must equal the list name,
                    // so a 3-character saved name matches a 2-character entry.
                    if (entity.province.substring(0, entity.province.length() - 1).equals(province.name)) {
                        indexP = i;
                        cityDialog.setCurrentItem(i, 0, 0);
                        break;
                    }
                }

                //市
                int indexC = -1;
                if (indexP != -1) {
                    for (int j = 0; j < provinces.get(indexP).cell.size(); j++) {
                        if (entity.city.equals(provinces.get(indexP).cell.get(j).name)) {
                            indexC = j;
                            cityDialog.setCurrentItem(indexP, indexC, 0);
                            break;
                        }
                    }
                }
                //区县
                if (indexC != -1) {
                    // This loop has no break, so if several districts share the saved name, the
                    // last match decides the selection.
                    for (int k = 0; k < provinces.get(indexP).cell.get(indexC).cell.size(); k++) {
                        if (entity.district.equals(provinces.get(indexP).cell.get(indexC).cell.get(k).name)) {
                            cityDialog.setCurrentItem(indexP, indexC, k);
                        }
                    }
                }
            }
        }

        cityDialog.show();
    }

    /**
     * Reads the dialog's three indexes and writes names and codes into liveAddress level by level.
     * If the city or district is -1, the partial name built so far is returned. positions is
     * stored only after all three levels are chosen, and any exception yields "".
     */
    private String getSelectedCityText() {
        StringBuilder builder = new StringBuilder();
        String cityText = "";
        try {
            int[] p = cityDialog.getCityInfo();
            builder.append(provinces.get(p[0]).name);
            liveAddress.province = provinces.get(p[0]).name;
            liveAddress.provinceCode = provinces.get(p[0]).code;

            if (p[1] == -1) return builder.toString();
            builder.append(provinces.get(p[0]).cell.get(p[1]).name);
            liveAddress.localCity = provinces.get(p[0]).cell.get(p[1]).name;
            liveAddress.cityCode = provinces.get(p[0]).cell.get(p[1]).code;

            // Municipalities use the province code as city code
            if (liveAddress.province.contains("北京") || liveAddress.province.contains("天津") ||
                    liveAddress.province.contains("重庆") || liveAddress.province.contains("上海")) {
                liveAddress.cityCode = liveAddress.provinceCode;
            }

            if (p[2] == -1) return builder.toString();
            builder.append(provinces.get(p[0]).cell.get(p[1]).cell.get(p[2]).name);
            liveAddress.ditruct = provinces.get(p[0]).cell.get(p[1]).cell.get(p[2]).name;
            liveAddress.areaCode = provinces.get(p[0]).cell.get(p[1]).cell.get(p[2]).code;

            liveAddress.positions = cityDialog.getCityInfo();
            cityText = builder.toString();
        } catch (Exception e) {
        }
        return cityText;
    }

    @Override
    public void onClick(View view) {
        // Rapid repeated taps are ignored, which avoids opening several picker dialogs at once.
        if (SystemUtility.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.item_district:
                showCityPicker();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_adress_infor);

        String title = getIntent().getStringExtra("title");
        // The area file lives at the external storage root so that it outlasts this screen between
        // launches.
        File rootFile = Environment.getExternalStorageDirectory();
        cityJsonFile = new File(rootFile, "city.json");
        if (!cityJsonFile.exists()) {
            try {
                cityJsonFile.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        if (TextUtils.isEmpty(title)) {
            setTitleText("现常用住址");
        } else {
            setTitleText(title);
        }


        // Only-house mode first fetches the house list so that initAddress can prefill from the
        // single "live" house.
        if (getIntent().getBooleanExtra(ExtraKeys.onlyHouseKey, false)) {
            loadHouseInfo();
        } else {
            initAddress();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The inflated item is relabeled in onPrepareOptionsMenu, and selecting it runs
        // saveAddress.
        getMenuInflater().inflate(R.menu.menu_payback_details_tips, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        switch (id) {
            case R.id.menuitem_payback_tips:
                saveAddress();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        MenuItem item = menu.findItem(R.id.menuitem_payback_tips);
        item.setTitle("完成");
        return super.onPrepareOptionsMenu(menu);
    }
}
