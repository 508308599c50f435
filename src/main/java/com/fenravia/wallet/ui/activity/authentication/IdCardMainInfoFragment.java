/*
 * Fills the form from the IDCardEntity in the arguments. On confirm it checks the edited name and
 * number, then chains the uploads and the real-name call through one callback object. That
 * callback counts its steps in next: each photo upload, then submitRealName, then storing the
 * name, the number and step "1" in prefs and posting IdentityCompleteEvent on the de.greenrobot
 * bus. The back variant also shows the back photo, the issuing authority and the validity period,
 * and adds the cached back photo to the uploads.
 */
package com.fenravia.wallet.ui.Activity.authentication;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenravia.wallet.R;
import com.fenravia.wallet.Utils.netutil.NetApi;
import com.fenravia.wallet.config.AppConfig;
import com.fenravia.wallet.event.IdentityCompleteEvent;
import com.fenravia.wallet.model_bean.idauth.IDCardEntity;
import com.fenravia.wallet.ui.base.BaseActivity;
import com.fenravia.wallet.utils.PrefUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import de.greenrobot.event.EventBus;

/**
 * 身份证信息: shows the card's data ("idCardInfo"); the user may correct the name and ID number (18
 * characters). Confirming uploads the card photos there are, submits the real name, keeps it and
 * posts IdentityCompleteEvent. IdCardBackInfoFragment adds the back's data and photo.
 */
public class IdCardMainInfoFragment extends Fragment {
    private EditText nameEdit;
    private EditText idNumberEdit;

    boolean isBack() {
        return false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_id_card_info, container, false);
        // Requires arguments with an idCardInfo parcelable; a missing one throws at the first
        // getter.
        IDCardEntity card = getArguments().getParcelable("idCardInfo");
        nameEdit = (EditText) view.findViewById(R.id.et_name);
        idNumberEdit = (EditText) view.findViewById(R.id.et_id_number);
        nameEdit.setText(card.getUserName());
        idNumberEdit.setText(card.getIdcardNum());
        ((ImageView) view.findViewById(R.id.iv_card_main)).setImageBitmap(card.getBitmapIDCardMain());
        String detail = "性别：" + text(card.getSex()) + "  民族：" + text(card.getFolk()) + "\n出生：" + text(card.getBirthday()) + "\n住址：" + text(card.getAddress());
        if (isBack()) {
            ((ImageView) view.findViewById(R.id.iv_card_back)).setImageBitmap(card.getBitmapIDCardBack());
            detail += "\n签发机关：" + text(card.getIssue()) + "\n有效期限：" + text(card.getPeriod());
        }
        ((TextView) view.findViewById(R.id.tv_card_detail)).setText(detail);
        view.findViewById(R.id.btn_stage).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit(photos());
            }
        });
        return view;
    }

    /** A field the card's photo does not carry (a manual photo carries none) shows empty. */
    private static String text(String field) {
        return field == null ? "" : field;
    }

    private IDCardEntity card() {
        // Read again from the arguments on each call, so it holds the entity given at creation,
        // not the edited fields.
        return getArguments().getParcelable("idCardInfo");
    }

    private List<File> photos() {
        List<File> files = new ArrayList<>();
        // A front path of null, as when saving the scan failed, means there is no front upload.
        if (card().getIdCardPhotoPath() != null) files.add(new File(card().getIdCardPhotoPath()));
        File back = new File(getActivity().getCacheDir(), "idCardSide.jpg");
        // The back photo is whatever file sits at the fixed cache name that the scanning fragment
        // writes.
        if (isBack() && back.exists()) files.add(back);
        return files;
    }

    private void submit(final List<File> photos) {
        final String name = nameEdit.getText().toString().trim();
        final String idNumber = idNumberEdit.getText().toString().trim();
        final BaseActivity activity = (BaseActivity) getActivity();
        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(idNumber)) {
            activity.showToast("请填写姓名和身份证号");
            return;
        }
        // Only the length is checked after trimming: 17 or 19 characters are refused, while any 18
        // pass.
        if (idNumber.length() != 18) {
            activity.showToast("请输入正确的身份证信息");
            return;
        }
        // The photos go up one by one (front, then back), then the real name.
        new StageCallback(activity) {
            // Step counter: with two photos, the calls upload the front (next goes 0 to 1), upload
            // the back (1 to 2), submit the real name (2 to 3), then save the values and post the
            // event.
            int next;

            @Override
            void done(String rows) {
                if (next < photos.size()) {
                    File photo = photos.get(next++);
                    activity.showLoading(true);
                    // The upload key comes from the file name: idCardSide.jpg goes up as
                    // idCardSideUrl, anything else as idCardMainUrl.
                    NetApi.getInstance().uploadImage(activity, photo.getName().startsWith("idCardSide") ? "idCardSideUrl" : "idCardMainUrl", photo, this);
                } else if (next++ == photos.size()) {
                    activity.showLoading(true);
                    NetApi.getInstance().submitRealName(activity, name, idNumber, this);
                } else {
                    PrefUtils.put(AppConfig.KEY_REAL_NAME, name);
                    PrefUtils.put(AppConfig.KEY_ID_NUMBER, idNumber);
                    PrefUtils.put(AppConfig.AUTHENTICATION_STEP, "1");
                    EventBus.getDefault().post(new IdentityCompleteEvent());
                }
            }
        }.onSuccess("");
    }
}
