/*
 * Runs a monthly sign-in screen in which each of up to six buttons stands for one week row of a
 * CalendarView grid, and a user may sign in once per week, only for the current week. onCreate
 * wires the views, starts location updates, then requests the credit score and the month's sign-in
 * records. When the records arrive, markSignedDays maps each record's date to a week, greys that
 * week's button, highlights the week's cells, marks past unsigned weeks as missed and opens
 * today's week. Buttons carry their state in view tags (is_sign_in and sign_in_week_position),
 * which onClick reads to decide whether to submit. A submit needs latitude, longitude and address
 * from the location callback; on a success code it marks today's week signed and reloads the
 * score.
 */
package com.fenravia.wallet.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.bigkoo.alertview.AlertView;
import com.bigkoo.alertview.OnItemClickListener;
import com.fenravia.wallet.R;
import com.fenravia.wallet.dao.CommonResponseHandler;
import com.fenravia.wallet.dao.device.ActivationRequests;
import com.fenravia.wallet.dao.device.SignInRequests;
import com.fenravia.wallet.dao.repository.SignInRepository;
import com.fenravia.wallet.entity.SignInResult;
import com.fenravia.wallet.ui.base.BaseActivity;
import com.fenravia.wallet.ui.base.BaseApplication;
import com.fenravia.wallet.ui.widget.CalendarView;
import com.fenravia.wallet.utils.Logger;
import com.fenravia.wallet.utils.SystemUtility;
import com.fenravia.wallet.utils.error.MyException;
import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class SignInActivity extends BaseActivity implements View.OnClickListener {
    private Context context;
    /**
     * Registered with the location client in startLocation and unregistered in onDestroy; it is
     * what fills latitude, longitude and detailAddress.
     */
    public BDLocationListener locationListener = new LocationCallback();
    private LocationClient locationClient;
    private TextView monthText;
    private CalendarView calendarView;
    private Button signInOne;
    private Button signInTwo;
    private Button signInThree;
    private Button signInFour;
    private Button signInFive;
    private Button signInSix;
    private Toast toast;
    private View toastView;
    private TextView toastText;
    private TextView creditText;
    /**
     * Buttons in week order: index i is week i+1, so week number w is reached as
     * signInButtons[w-1].
     */
    private Button[] signInButtons = new Button[6];
    private String yearMonth;
    List<SignInResult> signInResults;
    /**
     * Week numbers (1-6) that have a sign-in. The list only grows, and a week may appear more than
     * once; e.g. several records from outside the shown month each add 1.
     */
    List<Integer> signedPositions = new ArrayList<Integer>();
    private SignInRepository signInRepository;
    /**
     * Scratch map and list that updateCellBackgrounds rebuilds on each call.
     */
    Map<String, Integer> currentRange;
    List<Map<String, Integer>> rangeList;
    /**
     * These stay null until the first location fix, and submitSignIn refuses to send while any of
     * them is empty.
     */
    String latitude;
    String longitude;
    String detailAddress;
    private View coverView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_in);
        // context must be set before initViews, which uses it to inflate the toast layout and
        // build the Toast.
        context = this;
        setTitleText("签到");
        // initViews must come before the records load, because it sets each button's is_sign_in
        // tag to false, and markSignedDays unboxes that tag.
        initViews();
        startLocation();
        loadCredit();
        loadSignInRecords();
    }

    /**
     * Turns the month's records into button and cell state, then decides which weeks count as
     * missed and whether today's week is open.
     */
    private void markSignedDays(List<SignInResult> data) {
        for (SignInResult signIn : data)
        {
            // INPUTTIME is split on '-' and must give at least year, month and day parts. One
            // leading zero is dropped from month and day, so a day part "05" becomes "5".
            String[] currentTime = signIn.INPUTTIME.split("-");
            signIn.year = currentTime[0];
            signIn.month = currentTime[1].startsWith("0")? currentTime[1].substring(1):currentTime[1];
            signIn.day = currentTime[2].startsWith("0")? currentTime[2].substring(1):currentTime[2];
            // The grid position is the day number plus the calendar's start index. E.g. day 5 with
            // start index 3 gives 8, which the chain below maps to week 2 (positions 8 to 14).
            // Every position above 35 falls into week 6.
            signIn.curDayPosition = Integer.valueOf(signIn.day) + calendarView.getCurStartIndex();
            signIn.curWeekPosition = signIn.curDayPosition <= 7? 1 : signIn.curDayPosition <= 14? 2 : signIn.curDayPosition <= 21? 3 : signIn.curDayPosition <= 28? 4 :signIn.curDayPosition <= 35? 5 : 6;
            // month is compared as a string with getMonthNum(). Any record from another month is
            // counted on week 1 instead of its own week.
            if (!signIn.month.equals(calendarView.getMonthNum())) {
                // 当月以外的签到只标记第一周
                signInOne.setText("已签");
                signInOne.setTag(R.id.is_sign_in, true);
                signInOne.setTag(R.id.sign_in_week_position, 1);
                signInOne.setClickable(false);
                signInOne.setBackgroundResource(R.drawable.button_gray_bg_unclickable);
                signedPositions.add(1);
                continue;
            }
            signedPositions.add(signIn.curWeekPosition);
            // 本月的签到
            switch (signIn.curWeekPosition) {
                case 1:
                    signInOne.setText("已签");
                    signInOne.setTag(R.id.is_sign_in, true);
                    signInOne.setTag(R.id.sign_in_week_position, signIn.curWeekPosition);
                    signInOne.setClickable(false);
                    signInOne.setBackgroundResource(R.drawable.button_gray_bg_unclickable);
                    break;
                case 2:
                    signInTwo.setText("已签");
                    signInTwo.setTag(R.id.is_sign_in, true);
                    signInTwo.setTag(R.id.sign_in_week_position, signIn.curWeekPosition);
                    signInTwo.setClickable(false);
                    signInTwo.setBackgroundResource(R.drawable.button_gray_bg_unclickable);
                    break;
                case 3:
                    signInThree.setText("已签");
                    signInThree.setTag(R.id.is_sign_in, true);
                    signInThree.setTag(R.id.sign_in_week_position, signIn.curWeekPosition);
                    signInThree.setClickable(false);
                    signInThree.setBackgroundResource(R.drawable.button_gray_bg_unclickable);
                    break;
                case 4:
                    signInFour.setText("已签");
                    signInFour.setTag(R.id.is_sign_in, true);
                    signInFour.setTag(R.id.sign_in_week_position, signIn.curWeekPosition);
                    signInFour.setClickable(false);
                    signInFour.setBackgroundResource(R.drawable.button_gray_bg_unclickable);
                    break;
                case 5:
                    signInFive.setText("已签");
                    signInFive.setTag(R.id.is_sign_in, true);
                    signInFive.setTag(R.id.sign_in_week_position, signIn.curWeekPosition);
                    signInFive.setClickable(false);
                    signInFive.setBackgroundResource(R.drawable.button_gray_bg_unclickable);
                    break;
                case 6:
                    signInSix.setText("已签");
                    signInSix.setTag(R.id.is_sign_in, true);
                    signInSix.setTag(R.id.sign_in_week_position, signIn.curWeekPosition);
                    signInSix.setClickable(false);
                    signInSix.setBackgroundResource(R.drawable.button_gray_bg_unclickable);
                    break;
                default:
                    break;
            }
        }

        // 更新填充背景色
        updateCellBackgrounds(signedPositions);

        // 标记今天是第几周
        int todayPosition = calendarView.getTodayIndex()+1;
        // getTodayIndex() is shifted by one before the same week mapping; e.g. index 15 gives
        // position 16 and week 3.
        int todayWeekPosition = todayPosition <= 7? 1 : todayPosition <= 14? 2 : todayPosition <= 21? 3 : todayPosition <= 28? 4 :todayPosition <= 35? 5 : 6;
        // 处理未签到的button：已过去的周标记为漏签
        for (int i=0;i<6;i++)
        {
            // initViews gave every button an is_sign_in tag of false, so the unboxing here always
            // finds a value; signed weeks were switched to true above.
            if (!(Boolean)signInButtons[i].getTag(R.id.is_sign_in))
            {
                // Unsigned weeks before today's week are greyed, labelled as missed and made
                // unclickable; e.g. with today in week 3, this hits buttons 0 and 1 if they are
                // unsigned. Unsigned current and future weeks keep their state.
                if (i<todayWeekPosition-1)
                {
                    signInButtons[i].setBackgroundResource(R.drawable.button_gray_bg_unclickable);
                    signInButtons[i].setText("漏签");
                    signInButtons[i].setClickable(false);
                }
                // Unsigned buttons get their week number here, and signed ones got it while
                // marking, so every button carries the tag that onClick reads.
                signInButtons[i].setTag(R.id.sign_in_week_position, i+1);
            }
        }
        // 确定今天是否允许签到
        if ((Boolean)signInButtons[todayWeekPosition-1].getTag(R.id.is_sign_in))
        {
            // Today's week is already signed, so its button stays closed.
            signInButtons[todayWeekPosition-1].setClickable(false);
        }
        else
        {
            // Not yet signed: reopen today's week button and give it the active background,
            // replacing any grey it had.
            signInButtons[todayWeekPosition-1].setClickable(true);
            signInButtons[todayWeekPosition-1].setBackgroundResource(R.drawable.button_bg);
        }
    }

    private void updateCellBackgrounds(List<Integer> data) {
        // Rebuilt from scratch on each call, so passing the whole signedPositions list redraws
        // every highlighted week.
        rangeList = new ArrayList<Map<String,Integer>>();
        for (int i=0;i<data.size();i++)
        {
            currentRange = new HashMap<String, Integer>();
            // Week w covers grid cells 7(w-1) through 7(w-1)+6; e.g. week 3 gives 14 to 20. A
            // value outside 1-6 adds no range, and a repeated week adds the same range again.
            switch (data.get(i)) {
                case 1:
                    currentRange.put("startPosition", 0);
                    currentRange.put("endPosition", 6);
                    rangeList.add(currentRange);
                    break;
                case 2:
                    currentRange.put("startPosition", 7);
                    currentRange.put("endPosition", 13);
                    rangeList.add(currentRange);
                    break;
                case 3:
                    currentRange.put("startPosition", 14);
                    currentRange.put("endPosition", 20);
                    rangeList.add(currentRange);
                    break;
                case 4:
                    currentRange.put("startPosition", 21);
                    currentRange.put("endPosition", 27);
                    rangeList.add(currentRange);
                    break;
                case 5:
                    currentRange.put("startPosition", 28);
                    currentRange.put("endPosition", 34);
                    rangeList.add(currentRange);
                    break;
                case 6:
                    currentRange.put("startPosition", 35);
                    currentRange.put("endPosition", 41);
                    rangeList.add(currentRange);
                    break;
                default:
                    break;
            }
        }
        calendarView.setIsDrawCellBg(rangeList);
    }

    private void initViews()
    {
        signInRepository = new SignInRepository();
        coverView = findViewById(R.id.cover_view);
        signInOne = (Button)findViewById(R.id.btn_sign_in_one);
        signInTwo = (Button)findViewById(R.id.btn_sign_in_two);
        signInThree = (Button)findViewById(R.id.btn_sign_in_three);
        signInFour = (Button)findViewById(R.id.btn_sign_in_four);
        signInFive = (Button)findViewById(R.id.btn_sign_in_five);
        signInSix = (Button)findViewById(R.id.btn_sign_in_six);
        signInButtons[0] = signInOne;
        signInButtons[1] = signInTwo;
        signInButtons[2] = signInThree;
        signInButtons[3] = signInFour;
        signInButtons[4] = signInFive;
        signInButtons[5] = signInSix;
        signInOne.setOnClickListener(this);
        signInTwo.setOnClickListener(this);
        signInThree.setOnClickListener(this);
        signInFour.setOnClickListener(this);
        signInFive.setOnClickListener(this);
        signInSix.setOnClickListener(this);
        // markSignedDays unboxes this tag on all six buttons, so each one must start with it set.
        signInOne.setTag(R.id.is_sign_in, false);
        signInTwo.setTag(R.id.is_sign_in, false);
        signInThree.setTag(R.id.is_sign_in, false);
        signInFour.setTag(R.id.is_sign_in, false);
        signInFive.setTag(R.id.is_sign_in, false);
        signInSix.setTag(R.id.is_sign_in, false);
        calendarView = (CalendarView)findViewById(R.id.calendar);
        creditText = (TextView)findViewById(R.id.tv_credit_record);
        monthText = (TextView)findViewById(R.id.tv_month);
        // The month label and the yearMonth used to request records both come from the calendar's
        // current month.
        monthText.setText(calendarView.getMonth()+"月");

        yearMonth = calendarView.getYearAndmonth();

        // 弹出提示初始化
        toastView = LayoutInflater.from(context).inflate(R.layout.toast_sign_in, null);
        toastText = (TextView)toastView.findViewById(R.id.tv_toast);
        // One Toast with a custom layout is reused for every message: callers set toastText and
        // then call show.
        toast = new Toast(context);
        toast.setView(toastView);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setDuration(Toast.LENGTH_SHORT);
    }

    private void loadCredit()
    {
        // The score is read from the currentScore field of the response; if parsing fails, the
        // label is set to an empty string.
        ActivationRequests.getCurrentScore(context, new CommonResponseHandler() {
            @Override
            public void onSuccess(Object response) {
                showLoading(false);
                JsonElement jsonElement = (JsonElement)response;
                String currentScore = "";
                try {
                    JSONObject json = new JSONObject(jsonElement.toString());
                    currentScore = json.getString("currentScore");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                creditText.setText(currentScore);
            }

            @Override
            public void onError(MyException error) {
                handleErrorCode(error.getError_code());
                showError(error.getBaseError());
                showLoading(false);
            }
        });
    }

    private void loadSignInRecords()
    {
        // The loading indicator is cleared in both callbacks.
        showLoading(true);
        SignInRequests.getSignInRecords(context, yearMonth, new CommonResponseHandler() {
            @Override
            public void onSuccess(Object response) {
                showLoading(false);
                // Buttons for week rows the month lacks are hidden before marking; the error path
                // hides them too.
                hideExtraButtons();
                // The response is cast, unchecked, to a list of SignInResult.
                signInResults = (List<SignInResult>)response;
                markSignedDays(signInResults);
                // The cover is removed only after a successful load, so it stays up when the
                // request fails.
                coverView.setVisibility(View.GONE);
            }

            @Override
            public void onError(MyException error) {
                hideExtraButtons();
                handleErrorCode(error.getError_code());
                showError(error.getError());
                showLoading(false);
            }
        });
    }

    private void submitSignIn()
    {
        // All three location values must be non-empty. They stay null until the location callback
        // fires, so a tap before the first fix shows the location dialog instead of sending a
        // request.
        if (TextUtils.isEmpty(latitude) || TextUtils.isEmpty(longitude) || TextUtils.isEmpty(detailAddress))
        {
            showLocationError();
            return;
        }
        showLoading(true);
        SignInRequests.signIn(context, latitude, longitude, detailAddress, new CommonResponseHandler() {
            @Override
            public void onSuccess(Object response) {
                showLoading(false);
                JsonElement jsonElement = (JsonElement)response;
                String messageCode = "";
                String message = "";
                try {
                    JSONObject json = new JSONObject(jsonElement.toString());
                    messageCode = json.getString("MESSAGECODE");
                    message = json.getString("MESSAGE");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Only MESSAGECODE "0" counts as a successful sign-in. A parse failure leaves the
                // code empty, so it is handled like any other code. The server's MESSAGE is shown
                // in every case.
                if (messageCode.equals("0")) {
                    // 更新填充背景色
                    int todayPosition = calendarView.getTodayIndex()+1;
                    int todayWeekPosition = todayPosition <= 7? 1 : todayPosition <= 14? 2 : todayPosition <= 21? 3 : todayPosition <= 28? 4 :todayPosition <= 35? 5 : 6;
                    // Today's week is appended and all ranges redrawn; then that week's button is
                    // closed and the score is requested again.
                    signedPositions.add(todayWeekPosition);
                    updateCellBackgrounds(signedPositions);

                    signInButtons[todayWeekPosition-1].setText("已签");
                    signInButtons[todayWeekPosition-1].setClickable(false);
                    signInButtons[todayWeekPosition-1].setBackgroundResource(R.drawable.button_gray_bg_unclickable);
                    loadCredit();
                }

                toastText.setText(message);
                toast.show();
            }

            @Override
            public void onError(MyException error) {
                showLoading(false);
                handleErrorCode(error.getError_code());
                showError(error.getError());
            }
        });
    }

    /**
     * 地理位置信息回调
     */
    private class LocationCallback implements BDLocationListener {

        @Override
        public void onReceiveLocation(BDLocation location) {
            // Each fix overwrites the stored coordinates and address, so a submit sends the latest
            // values received.
            latitude = String.valueOf(location.getLatitude());
            longitude = String.valueOf(location.getLongitude());
            detailAddress = location.getAddrStr().toString();

            Logger.logInfo("签到定位："+"latitude="+latitude+",longitude="+longitude+",detailAddress="+detailAddress);
        }

    }

    private void showLocationError() {
        alertView = new AlertView("温馨提示", "获取地理位置失败，请在手机管家-权限管理 内允许蜗牛钱包访问地理位置信息", null, null, new String[] { "好的" }, this,
                AlertView.Style.Alert, true, new OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {
                // The dialog is dismissed here only when canOpenAppSettings() returns false.
                if (!SystemUtility.canOpenAppSettings()) {
                    alertView.dismiss();
                }
            }
        });
        alertView.show();
    }

    private void startLocation()
    {
        // The client is built on the application context, and its listener is registered before
        // start so fixes reach locationListener.
        locationClient = new LocationClient(getApplicationContext());
        locationClient.registerLocationListener(locationListener);
        locationClient.setLocOption(BaseApplication.getLocationOption());
        locationClient.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Undoes startLocation by unregistering the listener and stopping the client.
        locationClient.unRegisterLocationListener(locationListener);
        locationClient.stop();
    }

    private void hideExtraButtons()
    {
        // Integer division of the calendar's day total by 7 gives the number of week rows. E.g. 28
        // gives 4 and hides buttons 5 and 6, 35 hides button 6, and 42 hides none. INVISIBLE keeps
        // their layout space.
        if (calendarView.getDateDayTotal() / 7 == 4)
        {
            signInButtons[4].setVisibility(View.INVISIBLE);
            signInButtons[5].setVisibility(View.INVISIBLE);
        }
        else if (calendarView.getDateDayTotal() / 7 == 5)
        {
            signInButtons[5].setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        // A tap submits only when the button's week tag equals today's week; any other week shows
        // the once-a-week hint. The tag is set in markSignedDays, so it is present only after the
        // records have loaded.
        int todayPosition = calendarView.getTodayIndex()+1;
        int todayWeekPosition = todayPosition <= 7? 1 : todayPosition <= 14? 2 : todayPosition <= 21? 3 : todayPosition <= 28? 4 :todayPosition <= 35? 5 : 6;
        if ((int)v.getTag(R.id.sign_in_week_position) == todayWeekPosition)
        {
            submitSignIn();
        }
        else
        {
            toastText.setText("一周只需签到一次，不能对未来的日子进行签到。");
            toast.show();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_sign_in, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // This item opens PromoteEduActivity, and the event still goes on to the superclass.
            case R.id.menuitem_snail_credit:

                startActivity(new Intent(context, PromoteEduActivity.class));
                break;
        }
        return super.onOptionsItemSelected(item);
    }

}
