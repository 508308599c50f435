/*
 * Each instance both launches the scanner and receives its result: isBack picks the tip, the
 * button text and the recognizer mode, and filters which scan event is kept. The scan result
 * arrives on the org.greenrobot bus while this fragment is behind the scanner. It is parked in a
 * field and turned into an IDCardEntity only in onResume, which then posts on the de.greenrobot
 * bus, so listeners must register on that bus. The back scan fills in the entity passed in the
 * arguments rather than a new one.
 */
package com.fenravia.wallet.ui.Activity.authentication;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.fenravia.wallet.R;
import com.fenravia.wallet.constants.ExtraKeys;
import com.fenravia.wallet.data.IDCardBackEvent;
import com.fenravia.wallet.data.IDCardMainEvent;
import com.fenravia.wallet.entity.idauth.IDCardBackEntity;
import com.fenravia.wallet.entity.idauth.IDCardMainEntity;
import com.fenravia.wallet.event.IdCardBackEvent;
import com.fenravia.wallet.event.IdCardMainEvent;
import com.fenravia.wallet.model_bean.idauth.IDCardEntity;
import com.fenravia.wallet.ui.activity.authentication.view.IDCardScannerActivity;
import com.sensetime.idcard.IDCardRecognizer;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import de.greenrobot.event.EventBus;

/**
 * 身份证正面: the card scanner reads the front; once the screen is back, the card's data and photo
 * (also saved to a file) go to the authentication screen as IdCardMainEvent. IdCardBackFragment reads
 * the back the same way and adds it to the front's data ("idCardInfo").
 */
public class IdCardMainFragment extends Fragment {
    private IDCardMainEntity scannedMain;
    private IDCardBackEntity scannedBack;

    boolean isBack() {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering in onCreate rather than onStart lets the scan result arrive while the
        // scanner activity covers this fragment.
        org.greenrobot.eventbus.EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_auth_stage, container, false);
        ((TextView) view.findViewById(R.id.tv_stage_tip)).setText(isBack() ? "请扫描身份证背面（国徽面）" : "请扫描身份证正面（人像面）");
        Button scan = (Button) view.findViewById(R.id.btn_stage);
        scan.setText(isBack() ? "扫描背面" : "扫描正面");
        scan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), IDCardScannerActivity.class);
                // The scanner is started with a plain startActivity; here the outcome comes back
                // only as an event.
                intent.putExtra("com.sensetime.idcard.recognizeMode", isBack() ? IDCardRecognizer.Mode.BACK : IDCardRecognizer.Mode.FRONT);
                intent.putExtra(ExtraKeys.needToForResultKey, true);
                intent.putExtra("needToUpload", false);
                startActivity(intent);
            }
        });
        return view;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onScanned(IDCardMainEvent event) {
        // Both subscribers exist in every instance; these checks keep a front fragment from
        // storing a back scan, and the reverse.
        if (!isBack()) scannedMain = event.entity;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onScanned(IDCardBackEvent event) {
        if (isBack()) scannedBack = event.entity;
    }

    /** The scan is handed on once this screen is shown again. */
    @Override
    public void onResume() {
        super.onResume();
        // A front scan is handled first if both fields are set. Each field is cleared before
        // posting, so a later resume does not send the same scan again.
        if (scannedMain != null) {
            IDCardEntity entity = new IDCardEntity();
            entity.setUserName(scannedMain.userName);
            entity.setIdcardNum(scannedMain.idCardNum);
            entity.setSex(scannedMain.sex);
            entity.setFolk(scannedMain.folk);
            entity.setBirthday(scannedMain.birthday);
            entity.setAddress(scannedMain.address);
            entity.setBitmapIDCardMain(decode(scannedMain.cropBytes));
            // The path may be null if the write failed; it is passed on both in the entity and in
            // the event.
            String path = save(scannedMain.cropBytes, "idCardMain.jpg");
            entity.setIdCardPhotoPath(path);
            scannedMain = null;
            EventBus.getDefault().post(new IdCardMainEvent(entity, path));
        } else if (scannedBack != null) {
            // Needs arguments holding the front's entity under idCardInfo; if getArguments or the
            // parcelable is null, this line throws.
            IDCardEntity entity = getArguments().getParcelable("idCardInfo");
            entity.setIssue(scannedBack.issue);
            entity.setPeriod(scannedBack.period);
            entity.setBitmapIDCardBack(decode(scannedBack.cropPhotoBytes));
            // The back's path is not kept; IdCardMainInfoFragment finds the photo again by this
            // fixed cache name.
            save(scannedBack.cropPhotoBytes, "idCardSide.jpg");
            scannedBack = null;
            EventBus.getDefault().post(new IdCardBackEvent(entity));
        }
    }

    private static Bitmap decode(byte[] jpeg) {
        // Null bytes give a null bitmap rather than an exception.
        return jpeg == null ? null : BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length);
    }

    /** Writes the photo into the cache; its path, or null when it could not be written. */
    private String save(byte[] jpeg, String name) {
        File file = new File(getActivity().getCacheDir(), name);
        // Try-with-resources closes the stream on every path. Null bytes make write throw
        // NullPointerException, which is caught as a RuntimeException, so the result is null just
        // as for an I/O error.
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(jpeg);
            return file.getPath();
        } catch (IOException | RuntimeException e) {
            return null;
        }
    }
}
