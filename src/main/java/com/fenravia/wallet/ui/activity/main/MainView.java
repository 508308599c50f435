/*
 * View contract for the main screen: it shows a status code and a list of advertisement pictures.
 */
package com.fenravia.wallet.ui.activity.main;

import com.fenravia.wallet.base.BaseView;
import com.fenravia.wallet.entity.AdvertisementPic;

import java.util.ArrayList;

public interface MainView extends BaseView {
    void showStatus(int status);

    void showAdvertisements(ArrayList<AdvertisementPic> advertisementPics);
}
