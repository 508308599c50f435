/*
 * Picks a company's full name: each change to the typed text searches the server for matching
 * names and lists them, and tapping a result submits it with IdAuthService.submitAuthProgress
 * before returning it as the "name" result. Every search and submission first calls
 * RequestSender.cancelRequests for this activity, and lastQuery stops the same space-stripped text
 * from being searched twice in a row. initAdapter must run before initViews, which attaches the
 * adapter and may then pre-fill the field. The complete menu item is shown only when the intent
 * asks for it, and it returns the typed text without contacting the server.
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
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.fenravia.wallet.R;
import com.fenravia.wallet.dao.CommonResponseHandler;
import com.fenravia.wallet.dao.idauth.IdAuthService;
import com.fenravia.wallet.ui.base.BaseActivity;
import com.fenravia.wallet.ui.base.BaseListAdapter;
import com.fenravia.wallet.utils.RequestSender;
import com.fenravia.wallet.utils.error.MyException;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public class CompanyNameSelectActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {
	private ArrayList<String> companies;
	private ListView listView;
	private BaseListAdapter<String> adapter;
	private EditText inputEditText;
	private View contentLayout;
	/**
	 * Last space-stripped text searched; it is reset to an empty string when the field empties, so
	 * retyping the same name searches again.
	 */
	private String lastQuery;

	/**
	 * Success and error both finish with RESULT_OK and the same name, so the submission outcome
	 * never reaches the caller.
	 */
	private void validateCompany(final String name) {
		RequestSender.cancelRequests(this);
		showLoading(true);
		IdAuthService.submitAuthProgress(this, name, new CommonResponseHandler() {
			@Override
			public void onSuccess(Object response) {
				showLoading(false);
				Intent intent = new Intent();
				intent.putExtra("name", name);
				setResult(RESULT_OK, intent);
				finish();
			}

			@Override
			public void onError(MyException error) {
				Intent intent = new Intent();
				intent.putExtra("name", name);
				showLoading(false);
				setResult(RESULT_OK, intent);
				finish();
			}
		});
	}

	private void queryCompanies(String keyword) {
		RequestSender.cancelRequests(this);
		IdAuthService.queryEnterpriseMessage(this, keyword, new CommonResponseHandler() {
			@Override
			public void onSuccess(Object response) {
				// Clearing before parsing means an empty or null response empties the list and
				// hides the content area; onError leaves the old results shown.
				companies.clear();
				String json = (String) response;
				ArrayList<String> dataList = gson.fromJson(json, new TypeToken<ArrayList<String>>() {
				}.getType());
				if (dataList != null && dataList.size() > 0) {
					companies.addAll(dataList);
				}
				if (companies.size() > 0) {
					contentLayout.setVisibility(View.VISIBLE);
				} else {
					contentLayout.setVisibility(View.GONE);
				}
				adapter.notifyDataSetChanged();
			}

			@Override
			public void onError(MyException error) {

			}
		});
	}

	private void initAdapter() {
		companies = new ArrayList<>();
		adapter = new BaseListAdapter<>(companies);
		adapter.setItemRenderer(new BaseListAdapter.ItemRenderer<String>() {
			@Override
			public View createView() {
				return View.inflate(CompanyNameSelectActivity.this, R.layout.item_garden_select, null);
			}

			@Override
			public void bindView(View convertView, String data) {
				((TextView) convertView.findViewById(R.id.tv_garden_name)).setText(data);
			}
		});
	}

	private void initViews() {
		contentLayout = findViewById(R.id.ll_content);
		inputEditText = (EditText) findViewById(R.id.et_put_info);
		inputEditText.setHint("请输入公司名称");
		listView = (ListView) findViewById(R.id.lv_info_list);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(this);

		inputEditText.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// For example, typing 'AB C' searches 'ABC'; adding a trailing space gives 'ABC'
				// again, which equals lastQuery, so no request is sent.
				String query = s.toString().replace(" ", "");
				if (TextUtils.isEmpty(query)) {
					RequestSender.cancelRequests(CompanyNameSelectActivity.this);
					companies.clear();
					adapter.notifyDataSetChanged();
					lastQuery = "";
				}
				if (!TextUtils.isEmpty(query) && !query.equals(lastQuery)) {
					lastQuery = query;
					queryCompanies(lastQuery);
				}
			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		});

		// The watcher is already attached at this point, so a pre-filled name starts a search
		// immediately.
		if (!TextUtils.isEmpty(getIntent().getStringExtra("name"))) {
			inputEditText.setText(getIntent().getStringExtra("name"));
		}
	}

	public void submitCompanyName() {
		String companyName = inputEditText.getText().toString().replace(" ", "");
		// Spaces are stripped before the check, so a field holding only spaces counts as empty and
		// shows the toast.
		if (TextUtils.isEmpty(companyName)) {
			showToast("请填写公司名称");
		} else {
			Intent intent = new Intent();
			intent.putExtra("name", companyName);
			setResult(RESULT_OK, intent);
			finish();
		}
	}

	@Override
	public void onClick(View v) {
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_house_info_get);
		setToolbarTitle("公司全称");
		initAdapter();
		initViews();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.menu_set_work_unit, menu);
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// setText fires the watcher and may start a search, which the cancelRequests call in
		// validateCompany then cancels.
		inputEditText.setText(companies.get(position));
		validateCompany(companies.get(position));
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
			case R.id.menuitem_set_work_unit_complete:
				submitCompanyName();
				break;
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		MenuItem menuItem = menu.findItem(R.id.menuitem_set_work_unit_complete);
		// Hidden by default; only a showMenu intent extra set to true shows it.
		menuItem.setVisible(false);
		if (getIntent().getBooleanExtra("showMenu", false)) {
			menuItem.setVisible(true);
		}
		return super.onPrepareOptionsMenu(menu);
	}
}
