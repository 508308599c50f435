/*
 * The wallet's home tab. Creating the view binds the fields, makes a MainPresenter and fetches the
 * banner pictures. Each banner page downloads its picture on its own thread. A tap on score, bill
 * or withdraw progress first fetches the user's status and saves it. The FlowManager's current
 * step then gets the first chance to take over. Only if it does not does showStatus route by
 * activation status, to a waiting page, to the activation, or to the tile's own target. tappedTile
 * carries the tapped tile across that request.
 */
package com.fenravia.wallet.ui.activity.main;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TabHost;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.fenravia.wallet.R;
import com.fenravia.wallet.constants.ApiUrls;
import com.fenravia.wallet.entity.AdvertisementPic;
import com.fenravia.wallet.entity.login.UserStatus;
import com.fenravia.wallet.flow.FlowManager;
import com.fenravia.wallet.network.FuncNo;
import com.fenravia.wallet.network.RetrofitUtil;
import com.fenravia.wallet.network.request.TiXianRequest;
import com.fenravia.wallet.network.requestInterface.MainRequest;
import com.fenravia.wallet.network.requestInterface.UserInfoRequest;
import com.fenravia.wallet.subscriber.ActivitySubscriber;
import com.fenravia.wallet.subscriber.SuccessSubscriber;
import com.fenravia.wallet.ui.base.BaseActivity;
import com.fenravia.wallet.ui.activity.PromoteEduActivity;
import com.fenravia.wallet.ui.activity.activateEdu.ActivateEduActivity;
import com.fenravia.wallet.ui.activity.activateEdu.BlackListWaitingBSActivity;
import com.fenravia.wallet.ui.activity.tixian.TixianProgressActivity;
import com.fenravia.wallet.ui.activity.HelpCenterWebActivity;
import com.fenravia.wallet.utils.Logger;
import com.fenravia.wallet.utils.PrefUtils;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 钱包: the home tab with the advertisement banner, the withdraw (提现) tile and the credit-score,
 * bill, withdraw-progress and help-centre tiles.
 */
public class MainFragment extends Fragment implements MainView {

    /**
     * These view fields are filled by the ButterKnife bind in onCreateView and cleared by unbind
     * in onDestroyView.
     */
    FrameLayout flScore;
    FrameLayout flTixian;
    FrameLayout flHelpCenter;
    FrameLayout flBill;
    FrameLayout flWithdrawProgress;
    ConvenientBanner cbPic;
    ImageView ivTixian;

    private Unbinder unbinder;
    private MainPresenter presenter;
    /** The tile whose screen opens once the status is known. */
    private int tappedTile;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_main, container, false);
        unbinder = ButterKnife.bind(this, view);
        presenter = new MainPresenter(this);
        // Runs each time the view is created, so the banner is fetched again whenever the view is
        // rebuilt.
        loadAdvertisements();
        return view;
    }

    @Override
    public void onDestroyView() {
        unbinder.unbind();
        super.onDestroyView();
    }

    private void loadAdvertisements() {
        RetrofitUtil.getRequest(MainRequest.class)
                .getAdvertisePics(FuncNo.ADVERTISE_PIC, "1")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SuccessSubscriber<ArrayList<AdvertisementPic>>() {
                    @Override
                    public void onSuccess(ArrayList<AdvertisementPic> pics) {
                        // The reply can arrive after onDestroyView has cleared the bound views, so
                        // cbPic is checked. A null list leaves the banner as it was.
                        if (pics != null && cbPic != null) showAdvertisements(pics);
                    }
                });
    }

    @Override
    public void showAdvertisements(ArrayList<AdvertisementPic> advertisementPics) {
        cbPic.setPages(new CBViewHolderCreator<PicHolder>() {
            @Override
            public PicHolder createHolder() {
                return new PicHolder();
            }
        }, advertisementPics);
    }

    /**
     * The activation status decides: 3 (active) opens the tapped tile's screen, 2 or 7 (with the
     * bank) the activation's waiting page, any other the activation.
     */
    @Override
    public void showStatus(int status) {
        // Example: status 7 opens the waiting page whatever tile was tapped. Status 3 with the
        // bill tile switches the host's tab to "payback". Status 3 with a tile id not listed below
        // does nothing.
        if (status == 2 || status == 7) {
            startActivity(new Intent(getActivity(), BlackListWaitingBSActivity.class));
        } else if (status != 3) {
            startActivity(new Intent(getActivity(), ActivateEduActivity.class));
        } else if (tappedTile == R.id.fl_score) {
            startActivity(new Intent(getActivity(), PromoteEduActivity.class));
        } else if (tappedTile == R.id.fl_withdraw_progress) {
            startActivity(new Intent(getActivity(), TixianProgressActivity.class));
        } else if (tappedTile == R.id.fl_bill) {
            ((TabHost) getActivity().findViewById(android.R.id.tabhost)).setCurrentTabByTag("payback");
        }
    }

    /** Score, bill and withdraw progress: the user's status first, kept as the flow keeps it. */
    void getCreditStatus(View view) {
        // Stored before the request, so showStatus, called from the callback, knows which tile to
        // open. A second tap before the reply replaces it.
        tappedTile = view.getId();
        RetrofitUtil.getRequest(UserInfoRequest.class)
                .getUserStatus(FuncNo.USER_STATUS, PrefUtils.getCustomerId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ActivitySubscriber<UserStatus>((BaseActivity) getActivity()) {
                    @Override
                    public void onSuccess(UserStatus status) {
                        // Saved before any routing, so the flow step and the screens opened next
                        // see the fresh status.
                        TiXianRequest.saveStatus(status);
                        // isAdded skips the routing if the fragment was detached while the request
                        // ran. When handle returns true, the flow step has dealt with the screen
                        // and showStatus is not called.
                        if (isAdded() && !FlowManager.getInstance().resolveStep().handle(getActivity())) {
                            // activationStatus is a string. A value that is not a number makes
                            // parseInt throw NumberFormatException.
                            showStatus(Integer.parseInt(status.activationStatus));
                        }
                    }
                });
    }

    void tixian(View view) {
        // The withdraw tile skips the status check here; TiXianRequest starts the withdrawal with
        // the host activity.
        new TiXianRequest((BaseActivity) getActivity()).startWithdraw();
    }

    void openHelpCenter(View view) {
        Intent intent = new Intent(getActivity(), HelpCenterWebActivity.class);
        intent.putExtra("loadUrl", ApiUrls.HELP_CENTER_URL);
        startActivity(intent);
    }

    /**
     * One banner page: the picture at PICURL, loaded off the main thread.
     */
    static class PicHolder implements Holder<AdvertisementPic> {
        /**
         * Set by createView. UpdateUI fills it later from the download thread's posted Runnable.
         */
        private ImageView imageView;

        @Override
        public View createView(Context context) {
            imageView = new ImageView(context);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            return imageView;
        }

        @Override
        public void UpdateUI(Context context, int position, final AdvertisementPic pic) {
            // Views may only be changed on the main thread, so the decoded picture is handed back
            // through a Handler on the main looper.
            final Handler main = new Handler(Looper.getMainLooper());
            // Each UpdateUI call starts its own thread and download of PICURL; nothing is cached
            // here.
            new Thread() {
                @Override
                public void run() {
                    try (InputStream in = new URL(pic.PICURL).openStream()) {
                        final Bitmap bitmap = BitmapFactory.decodeStream(in);
                        main.post(new Runnable() {
                            @Override
                            public void run() {
                                // If decodeStream cannot decode the bytes it returns null, and the
                                // image is cleared.
                                imageView.setImageBitmap(bitmap);
                            }
                        });
                    } catch (IOException e) {
                        // A failed download is only logged, and the page keeps whatever image it
                        // showed before.
                        Logger.logException("banner picture " + pic.PICURL, e);
                    }
                }
            }.start();
        }
    }
}
