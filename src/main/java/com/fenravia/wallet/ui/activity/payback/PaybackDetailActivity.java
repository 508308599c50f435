/*
 * Shows one loan contract with its repayment schedule as a paged, pull-to-refresh list. onCreate
 * reads the contract from saved state or from the launching intent and fills the header views.
 * Unless the contract's LABEL is 一次性还本付息, it also requests page 1 and checks whether early
 * repayment is allowed. The refresh handler, the load-more handler, the retry button and the
 * network callbacks all share pageNo and detailRows: page 1 replaces the list, later pages append
 * to it, and a failed later page steps pageNo back. The options menu opens a popup whose
 * early-repay row depends on the asynchronous early-repay answer.
 */
package com.fenravia.wallet.ui.activity.payback;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.fenravia.wallet.R;
import com.fenravia.wallet.constants.ApiUrls;
import com.fenravia.wallet.dao.CommonResponseHandler;
import com.fenravia.wallet.dao.loan.LoanDao;
import com.fenravia.wallet.entity.payback.RepayDetails;
import com.fenravia.wallet.entity.payback.Repayment;
import com.fenravia.wallet.ui.activity.webapp.CommonWebView;
import com.fenravia.wallet.ui.base.BaseActivity;
import com.fenravia.wallet.ui.widget.loadmore.LoadMoreCallback;
import com.fenravia.wallet.ui.widget.loadmore.LoadMoreHandler;
import com.fenravia.wallet.ui.widget.loadmore.LoadMoreListViewContainer;
import com.fenravia.wallet.utils.CommonUtils;
import com.fenravia.wallet.utils.SystemUtility;
import com.fenravia.wallet.utils.error.MyException;
import com.fenravia.wallet.utils.netutil.NetworkClient;
import com.fenravia.wallet.utils.netutil.RequestCallback;
import com.umeng.analytics.MobclickAgent;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * The activity is its own click, list-item and pull-to-refresh handler, and initViews() registers
 * it for each role.
 */
public class PaybackDetailActivity extends BaseActivity implements View.OnClickListener,
		AdapterView.OnItemClickListener, PtrHandler {

	private Button reloadButton;
	private LoadMoreListViewContainer loadMoreContainer;
	private PtrClassicFrameLayout refreshFrame;
	private ListView listView;
	private View errorView;

	/**
	 * Holds the last parsed page response; only onSuccess reads it.
	 */
	private RepayDetails detailsResponse;
	private RepayPlanAdapter adapter;
	/**
	 * Holds the total parsed from the latest non-empty page; it is compared with pageNo to decide
	 * whether more pages follow.
	 */
	private int totalCount;

	/**
	 * The contract on screen. onCreate and initViews dereference it, so the intent or the saved
	 * state must supply it.
	 */
	private Repayment.RepayRow contract;
	/**
	 * Schedule rows gathered across all loaded pages; the adapter reads this list directly.
	 */
	private List<RepayDetails.RepayDetailRow> detailRows;
	private TextView contractNumberText;
	private TextView loanAccountText;
	private TextView loanDateText;
	private TextView deadlineText;
	private TextView repayWayText;

	/**
	 * The 1-based page to request. It goes up before a load-more request and is reset to 1 on
	 * refresh or retry.
	 */
	private int pageNo = 1;
	PopupWindow moreWindow;
	/**
	 * Set by checkEarlyRepay(). It is read when the popup is first built; a later true answer
	 * shows the early-repay row of a popup that already exists.
	 */
	boolean earlyRepayable = false;

	/**
	 * Must run before initViews(), which hands the adapter to the list.
	 */
	private void initData() {
		detailRows = new ArrayList<>();
		adapter = new RepayPlanAdapter();
	}

	private void initViews() {
		errorView = findViewById(R.id.loading_error_common);
		reloadButton = (Button) findViewById(R.id.btn_load_again);
		reloadButton.setOnClickListener(this);

		contractNumberText = (TextView) findViewById(R.id.contract_number);
		loanAccountText = (TextView) findViewById(R.id.loan_account);
		loanDateText = (TextView) findViewById(R.id.loan_date);
		deadlineText = (TextView) findViewById(R.id.deadline);
		repayWayText = (TextView) findViewById(R.id.repay_way);
		// Header fields come straight from the contract. BUSINESSSUM must parse as a double, or
		// parseDouble throws NumberFormatException.
		if (contract != null) {
			contractNumberText.setText("合同号：" + contract.CONTRACTNO);
			contractNumberText.setOnClickListener(this);
			loanAccountText.setText("¥"
					+ CommonUtils.formatMoney(Double
							.parseDouble(contract.BUSINESSSUM)));
			loanDateText.setText(contract.STARTDATE);
			deadlineText.setText(contract.TOTALPERIOD + "个月(期)");
			repayWayText.setText(contract.LABEL);

			double renewRate = Double.valueOf(contract.FEEAMOUNT)
					/ (Double.valueOf(contract.FEEAMOUNT) + Double.valueOf(contract.REDUCTAMOUNT));
		}

		refreshFrame = (PtrClassicFrameLayout) findViewById(R.id.store_house_ptr_frame);
		refreshFrame.setPtrHandler(this);
		// 加载更多
		loadMoreContainer = (LoadMoreListViewContainer) findViewById(R.id.load_more_list_view_container);

		listView = (ListView) findViewById(R.id.list_payback_main_info);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(this);
		// Called before any load, with the same arguments onFail uses after a failed later page.
		loadMoreContainer.loadMoreError(0, "加载失败，点击加载更多");

		// Each load-more request raises pageNo first, so loadRepayDetails() asks for the next
		// page; onFail lowers it again if that page fails. For the 一次性还本付息 label pageNo still
		// rises, but no request is made.
		loadMoreContainer.setLoadMoreHandler(new LoadMoreHandler() {
			@Override
			public void onLoadMore(LoadMoreCallback loadMoreCallback) {
				pageNo++;
				if (!"一次性还本付息".equals(contract.LABEL)) {
					loadRepayDetails();
				}
			}
		});

		// A contract whose CONTRACTSTATUS is 已结清 hides the pl_tips panel from the start; otherwise
		// iv_gone lets the user hide it.
		if("已结清".equals(contract.CONTRACTSTATUS)){
			findViewById(R.id.pl_tips).setVisibility(View.GONE);
		}
		findViewById(R.id.iv_gone).setOnClickListener(new View.OnClickListener() {
			@Override public void onClick(View view) {
				findViewById(R.id.pl_tips).setVisibility(View.GONE);
			}
		});

	}

	/**
	 * Draws one row per entry in detailRows and reuses recycled rows through a view holder kept in
	 * the view's tag.
	 */
	private class RepayPlanAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			return detailRows.size();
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
			RepayPlanViewHolder viewHolder;
			// Only a new row inflates the layout and looks up its child views; a recycled row gets
			// them back from its tag.
			if (convertView == null) {
				convertView = View.inflate(PaybackDetailActivity.this,
						R.layout.item_repay_plan_list, null);
				viewHolder = new RepayPlanViewHolder();
				viewHolder.paidText = (TextView) convertView
						.findViewById(R.id.payback_backnum_value);
				viewHolder.loanText = (TextView) convertView
						.findViewById(R.id.payback_loan);
				viewHolder.dateText = (TextView) convertView
						.findViewById(R.id.tv_repay_date);
				viewHolder.statusText = (TextView) convertView
						.findViewById(R.id.tv_repay_state);
				viewHolder.periodText = (TextView) convertView
						.findViewById(R.id.payback_num);
				viewHolder.extraText = (TextView) convertView
						.findViewById(R.id.item3);
				convertView.setTag(viewHolder);
			} else {
				viewHolder = (RepayPlanViewHolder) convertView.getTag();
			}
			// ACTUALPAYAMT and TOTALPAYAMT are parsed as doubles before formatting, so a
			// non-numeric amount throws here.
			viewHolder.paidText.setText("¥"
					+ CommonUtils.formatMoney(Double.parseDouble(detailRows
							.get(position).ACTUALPAYAMT)));
			viewHolder.loanText.setText("¥"
					+ CommonUtils.formatMoney(Double.parseDouble(detailRows
							.get(position).TOTALPAYAMT)));
			viewHolder.dateText.setText(detailRows.get(position).PAYDATE);
			viewHolder.statusText.setText(detailRows.get(position).PAYSTATUS);

			View stateView = convertView.findViewById(R.id.fl_state);

			// The status text picks the colour of the fl_state strip. A status outside the three
			// cases leaves the strip's current background, which on a recycled row is the colour
			// of whatever row it showed before.
			switch (detailRows.get(position).PAYSTATUS) {
			case "还款中":

				stateView.setBackgroundColor(getResources().getColor(
						R.color.main_blue));
				break;
			case "逾期中":

				stateView.setBackgroundColor(getResources().getColor(
						R.color.main_orange));
				break;
			case "已还款":

				stateView.setBackgroundColor(0xFFD7D7D7);

			default:
				break;
			}

			// Shown as SEQID/TOTALPERIOD, e.g. 3/12期 for the third of twelve periods.
			viewHolder.periodText.setText(detailRows.get(position).SEQID + "/"
					+ detailRows.get(position).TOTALPERIOD + "期 ");

			return convertView;
		}

		public class RepayPlanViewHolder {
			public TextView paidText;
			public TextView loanText;
			public TextView dateText;
			public TextView statusText;
			public TextView periodText;
			public TextView extraText;
		}
	}

	private void showMoreMenu(){
		// The popup is built once and reused. checkEarlyRepay() shows the early-repay row if its
		// answer comes later.
		if(moreWindow==null){
			View popupView=View.inflate(this,R.layout.popwindow_paybackdetail_more,null);
			popupView.findViewById(R.id.ll_offline).setOnClickListener(this);
			if (earlyRepayable) {
				popupView.findViewById(R.id.ll_payback_early).setOnClickListener(this);
			}
			else {
				popupView.findViewById(R.id.ll_payback_early).setVisibility(View.GONE);
			}

			// The popup is 122 by 140 dp and focusable (the last constructor argument).
			moreWindow=new PopupWindow(popupView, SystemUtility.dip2px(this,122), SystemUtility.dip2px(this,140),true);
			// Dismissing the popup restores full window opacity, undoing the 0.5 dim applied
			// before each show.
			moreWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
				@Override
				public void onDismiss() {
					setWindowAlpha(1.0f);
				}
			});
			moreWindow.setBackgroundDrawable(getResources().getDrawable(android.R.color.transparent));
		}
		setWindowAlpha(0.5f);
		// Shown relative to the content layout with no gravity, so x is the screen width minus
		// dip2px(128) and y is dip2px(73).
		moreWindow.showAtLocation(getContentLayout(), Gravity.NO_GRAVITY,SystemUtility.getScreenWidth()-SystemUtility.dip2px(this,128),SystemUtility.dip2px(this,73));
	}

	/**
	 * Asks LoanDao whether the contract's LOANSERIALNO can be repaid early. The answer arrives in
	 * a callback and may come before or after the popup is built.
	 */
	private void checkEarlyRepay(){
		LoanDao.queryLoanStatus(this, contract.LOANSERIALNO, new CommonResponseHandler() {
			@Override
			public void onError(MyException e) {}

			@Override
			public void onSuccess(Object content)
			{
				// The handler's result is cast to boolean. On error earlyRepayable keeps its last
				// value, initially false. A popup built before the answer gets the early-repay row now.
				earlyRepayable=(boolean)content;
				if (earlyRepayable && moreWindow != null) {
					View earlyRow = moreWindow.getContentView().findViewById(R.id.ll_payback_early);
					earlyRow.setVisibility(View.VISIBLE);
					earlyRow.setOnClickListener(PaybackDetailActivity.this);
				}
			}
		});
	}

	/**
	 * Requests page pageNo of the contract's schedule. The full-screen loading indicator appears
	 * only on a first load into an empty list, so pull-to-refresh and load-more keep the list
	 * visible.
	 */
	private void loadRepayDetails() {
		if (pageNo == 1 && detailRows.size() == 0) {
			showLoading(true);
		}

		NetworkClient.getInstance().queryRepayDetails(PaybackDetailActivity.this,
				contract.CONTRACTNO, "" + pageNo, new RequestCallback() {
					@Override
					public void onFail(String errorMsg) {
						showToast("网络错误，请检查网络");
						// Ends the pull-to-refresh animation when this request came from a pull.
						if(refreshFrame.isRefreshing()){
							refreshFrame.refreshComplete();
						}
						showLoading(false);
						// A failed later page is asked for again from the footer.
						if (pageNo > 1) {
							pageNo--;
							loadMoreContainer.loadMoreError(0, "加载失败，点击加载更多");
						}
						// With nothing loaded, the list frame is swapped for the error view; its
						// reload button starts again from page 1.
						if (detailRows.size() == 0) {
							errorView.setVisibility(View.VISIBLE);
							refreshFrame.setVisibility(View.GONE);
						}
					}

					@Override
					public void onSuccess(String jsonString) {
						// A page-1 answer replaces the list. The old rows are cleared only on
						// success, so a failed refresh keeps them.
						if (pageNo == 1 && detailRows.size() > 0) {
							// 刷新列表时移除列表中记录
							detailRows.clear();
						}
						if(refreshFrame.isRefreshing()){
							refreshFrame.refreshComplete();
						}
						// Any successful answer hides the error view and brings the list frame
						// back.
						errorView.setVisibility(View.GONE);
						refreshFrame.setVisibility(View.VISIBLE);
						showLoading(false);
						detailsResponse = jsonParser.fromJson(jsonString,
								RepayDetails.class);
						// 加载数据
						if (detailsResponse == null
								|| detailsResponse.message == null
								|| detailsResponse.message.rows == null
								|| detailsResponse.message.rows.size() == 0) {
							// An empty or missing rows list ends the paging and shows what is left.
							loadMoreContainer.loadMoreFinish(true, false);
							adapter.notifyDataSetChanged();
						} else {
							// A non-numeric total throws NumberFormatException.
							totalCount = Integer
									.parseInt(detailsResponse.message.total);
							// Rows are appended in the order pages arrive; onItemClick relies on
							// this when it sends position+1 as SEQID.
							detailRows.addAll(detailsResponse.message.rows);

							// The first argument is false in this branch because the rows were
							// just checked to be non-empty. The second compares pageNo with the
							// parsed total, e.g. page 2 with total "12" gives 2 < 12, true.
							loadMoreContainer
									.loadMoreFinish((detailsResponse == null
											|| detailsResponse.message == null
											|| detailsResponse.message.rows == null
											|| detailsResponse.message.rows
													.size() == 0),
											pageNo < totalCount);
							
							adapter.notifyDataSetChanged();
						
						}

					}
				});

	}

	/**
	 * A pull resets to page 1, and the old rows stay until the answer arrives. For the 一次性还本付息
	 * label nothing is fetched, so the refresh is ended at once.
	 */
	@Override
	public void onRefreshBegin(PtrFrameLayout frame) {
		pageNo = 1;
		if (!"一次性还本付息".equals(contract.LABEL)) {
			loadRepayDetails();
		}else {
			if(refreshFrame.isRefreshing()){
				refreshFrame.refreshComplete();
			}
		}
	}

	/**
	 * A pull starts only when the list is already scrolled to its top, so scrolling up through the
	 * list does not trigger a refresh.
	 */
	@Override
	public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
		return PtrDefaultHandler.checkContentCanBePulledDown(frame,listView,
				header);
	}

	/**
	 * Sets the alpha of the whole activity window; it dims the screen behind the popup and
	 * restores it afterwards.
	 */
	public void setWindowAlpha(float alpha) {
		WindowManager.LayoutParams lp = getWindow().getAttributes();
		lp.alpha = alpha;
		getWindow().setAttributes(lp);
	}

	@Override
	public void onClick(View v) {
		Intent intent = null;
		switch (v.getId()) {
		// Opens ProtocolActivity with the contract when SERVICEURL is set and CONTRACTURL is null
		// or not blank. Otherwise it loads HTMLURL plus "?OPEN" from the file base URL in a web
		// view.
		case R.id.contract_number:
			MobclickAgent.onEvent(PaybackDetailActivity.this,
					"repayment_check_contract");
			if(!TextUtils.isEmpty(contract.SERVICEURL) && (contract.CONTRACTURL==null || !TextUtils.isEmpty(contract.CONTRACTURL.trim()))){
				 intent = new Intent(PaybackDetailActivity.this,ProtocolActivity.class);
				intent.putExtra("contractDetail", contract);
				startActivity(intent);
			}else{
				intent = new Intent(PaybackDetailActivity.this,CommonWebView.class);
				intent.putExtra("titleName", "提现服务协议");
				intent.putExtra("loadUrl", ApiUrls.fileBaseUrlRaw+contract.HTMLURL+"?OPEN");
				startActivity(intent);
			}
			break;
		// Retry clears the list and starts again from page 1; for the 一次性还本付息 label it only
		// redraws the now-empty list.
		case R.id.btn_load_again:
			if (detailRows.size() > 0) {
				detailRows.clear();
			}
			pageNo = 1;
			if (!"一次性还本付息".equals(contract.LABEL)) {
				loadRepayDetails();
			}else {
				adapter.notifyDataSetChanged();
			}
			break;
		// Each popup entry starts its screen and then dismisses the popup if it is still showing.
		case R.id.ll_offline:{
			intent = new Intent(PaybackDetailActivity.this, CommonWebView.class);
			intent.putExtra("titleName", "");
			intent.putExtra("loadUrl", ApiUrls.fileUrl + "offlineRepayment.html");
			startActivity(intent);
			if (moreWindow != null && moreWindow.isShowing()) {
				moreWindow.dismiss();
			}
			break;
		}

		case R.id.ll_payback_early:{
			intent = new Intent(PaybackDetailActivity.this, PayBackEarlyDetailActivity.class);
			intent.putExtra("contractDetail", contract);
			startActivity(intent);
			if (moreWindow != null && moreWindow.isShowing()) {
				moreWindow.dismiss();
			}
			break;
		}
		default:
			break;
		}
	}

	/**
	 * Saved state takes priority over the intent, so a recreated activity keeps its contract.
	 * initData must run before initViews because the list needs the adapter.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_paybackdetail);
		setPageTitle("账单详情");
		if (savedInstanceState != null) {
			// 从后台杀掉恢复
			contract=(Repayment.RepayRow)savedInstanceState.getSerializable("contractDetail");
		} else {
			contract = (Repayment.RepayRow) getIntent().getSerializableExtra(
					"contractDetail");
		}
		initData();
		initViews();
		// The early-repay check runs only for contracts that load a schedule. For the 一次性还本付息
		// label earlyRepayable stays false, and the popup hides its early row.
		if (!"一次性还本付息".equals(contract.LABEL)) {
			loadRepayDetails();
			checkEarlyRepay();
		}


	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.menu_payback_details_repay_early, menu);
		return super.onCreateOptionsMenu(menu);
	}

	/**
	 * Opens the bill for one period: SEQID is position+1 as a string (the third row sends "3"),
	 * sent along with the period count, the loan serial and that row's PAYDATE. Taps on an empty
	 * list or inside the fast-click window are ignored.
	 */
	@Override
	public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
		if(detailRows == null || detailRows.size() == 0){
			return;
		}
		if (SystemUtility.isFastClick()) {
			return;
		}
		Intent intent = new Intent(PaybackDetailActivity.this,
				EachBillDetailActivity.class);
		intent.putExtra("SEQID", position+1+"");
		intent.putExtra("total", contract.TOTALPERIOD);
		intent.putExtra("LOANSERIALNO", contract.LOANSERIALNO);
		intent.putExtra("paydate", detailRows.get(position).PAYDATE);
		startActivity(intent);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// The menu item opens the popup rather than starting a new screen.
		switch (item.getItemId()){
			case R.id.menuitem_payback_early:
				showMoreMenu();
				break;
		}
		return super.onOptionsItemSelected(item);
	}

	/**
	 * Pause and resume are reported to MobclickAgent for session analytics.
	 */
	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		// A contract whose CONTRACTSTATUS is 已结清 hides the menu item, so its popup cannot be
		// opened.
		if("已结清".equals(contract.CONTRACTSTATUS)){
			menu.findItem(R.id.menuitem_payback_early).setVisible(false);
		}
		return super.onPrepareOptionsMenu(menu);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		// Saved under the same key that onCreate reads back after recreation.
		if(contract!=null){
			outState.putSerializable("contractDetail",contract);
		}
		super.onSaveInstanceState(outState);
	}
}
