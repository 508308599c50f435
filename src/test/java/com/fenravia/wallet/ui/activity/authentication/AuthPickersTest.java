/*
 * Robolectric tests for the authentication pickers. These cover the address screen, whose city
 * wheels come from the server or from bundled data; company name suggestions; the loan usage list;
 * and building and floor lists. Each screen returns its choice in a result intent, and the
 * stub-server user or the prefs show what was saved. `clickRow` clicks list rows without any
 * layout pass.
 */
package com.fenravia.wallet.ui.activity.authentication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import com.bigkoo.pickerview.lib.WheelView;
import com.fenravia.wallet.AppTest;
import com.fenravia.wallet.R;
import com.fenravia.wallet.constants.AppConstants;
import com.fenravia.wallet.constants.ExtraKeys;
import com.fenravia.wallet.entity.AssetDicEntity;
import com.fenravia.wallet.entity.idauth.BuildingInfoEntity;
import com.fenravia.wallet.entity.idauth.FloorInfoEntity;
import com.fenravia.wallet.entity.idauth.GardenInfoEntity;
import com.fenravia.wallet.entity.idauth.LiveAddressEntity;
import com.fenravia.wallet.ui.activity.authentication.view.BuildingSelectActivity;
import com.fenravia.wallet.ui.activity.authentication.view.CompanyNameSelectActivity;
import com.fenravia.wallet.ui.activity.authentication.view.FloorSelectActivity;
import com.fenravia.wallet.ui.activity.authentication.view.LoanUsageActivity;
import com.fenravia.wallet.ui.activity.authentication.view.LocalAdressActivity;
import com.fenravia.wallet.ui.widget.AuthItem;
import com.fenravia.wallet.utils.PrefUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.State;

public class AuthPickersTest extends AppTest {

    private static void clickRow(ListView list, int position) {
        // The adapter builds a fresh row view for the position, and the position doubles as the
        // item id, so the click reaches the listener even though the list was never laid out.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
    }

    @Test
    public void theAddressIsPickedOnTheServersCityWheelsAndNeedsFiveCharacters() {
        loggedIn("13700005201");
        LocalAdressActivity screen = Robolectric.buildActivity(LocalAdressActivity.class).setup().get();
        AuthItem district = (AuthItem) screen.findViewById(R.id.item_district);
        // The district row gets its click listener only once city data has loaded, so the wait
        // uses that as its signal; the server's update date is then stored under updateDateKey.
        waitUntil("city data", district::hasOnClickListeners);
        assertEquals("2024-01-01", PrefUtils.get(AppConstants.updateDateKey, ""));

        tap(district);
        Dialog wheels = ShadowDialog.getLatestDialog();
        ((WheelView) wheels.findViewById(R.id.options1)).setCurrentItem(1);
        ((WheelView) wheels.findViewById(R.id.options3)).setCurrentItem(3);
        click(wheels.findViewById(R.id.btn_dismiss));
        assertEquals("浙江省杭州市余杭区", district.getValue());

        EditText address = (EditText) screen.findViewById(R.id.et_address);
        // Rejected although it is seven characters long; without its spaces it has four, fewer
        // than the five the test name asks for.
        address.setText("文 三 路 1");
        // This menu item submits the address on this screen; an accepted address finishes with a
        // LiveAddressEntity holding the area and city codes of the picked wheels.
        shadowOf(screen).clickMenuItem(R.id.menuitem_payback_tips);
        assertEquals("地址要填详细", ShadowToast.getTextOfLatestToast());
        address.setText("文三路100号");
        shadowOf(screen).clickMenuItem(R.id.menuitem_payback_tips);
        LiveAddressEntity result = shadowOf(screen).getResultIntent().getParcelableExtra("address");
        assertEquals("330110", result.areaCode);
        assertEquals("330100", result.cityCode);
        assertEquals("文三路100号", result.xiaoQuAddress);
    }

    @Test
    public void theBundledCitiesServeWhenTheServerHasNoneToGive() {
        // Not logged in, the update check fails.
        LocalAdressActivity failed = Robolectric.buildActivity(LocalAdressActivity.class).setup().get();
        waitUntil("bundled cities", failed.findViewById(R.id.item_district)::hasOnClickListeners);

        // No update, while no city file was ever downloaded.
        loggedIn("13700005205");
        PrefUtils.put(AppConstants.updateDateKey, "2024-01-01");
        LocalAdressActivity current = Robolectric.buildActivity(LocalAdressActivity.class).setup().get();
        // The wait also ends if the screen finishes, so a missing city file shows up as the failed
        // assert below rather than as a timeout.
        waitUntil("cities", () -> current.findViewById(R.id.item_district).hasOnClickListeners() || current.isFinishing());
        assertFalse(current.isFinishing());
    }

    @Test
    public void companyNamesAreSuggestedAsYouType() {
        State.User user = loggedIn("13700005202");
        CompanyNameSelectActivity screen = Robolectric.buildActivity(CompanyNameSelectActivity.class).setup().get();
        ((EditText) screen.findViewById(R.id.et_put_info)).setText("云杉");
        ListView list = (ListView) screen.findViewById(R.id.lv_info_list);
        // Both conditions are needed: the adapter may hold the two suggestions before the list is
        // shown.
        waitUntil("suggestions", () -> list.getAdapter().getCount() == 2 && list.isShown());
        clickRow(list, 1);
        waitUntil("chosen", screen::isFinishing);
        // The chosen name goes both into the result and to the stub user.
        assertEquals("云杉贸易有限公司", shadowOf(screen).getResultIntent().getStringExtra("name"));
        assertEquals("云杉贸易有限公司", user.companyName);
    }

    @Test
    public void theLoanUsageIsSubmittedAndKept() {
        State.User user = loggedIn("13700005203");
        LoanUsageActivity screen = Robolectric.buildActivity(LoanUsageActivity.class).setup().get();
        shadowOf(screen).clickMenuItem(R.id.menuitem_set_work_unit_complete);
        // Submitting before any row is picked only shows a toast.
        assertEquals("请选择提现用途", ShadowToast.getTextOfLatestToast());
        clickRow((ListView) screen.findViewById(R.id.lv_usage), 1);
        shadowOf(screen).clickMenuItem(R.id.menuitem_set_work_unit_complete);
        waitUntil("submitted", screen::isFinishing);
        // Row 1 carries code "03" and the name 教育旅游, and the profileCompleteKey pref then contains
        // the quoted code.
        assertEquals("03", user.loanUsage);
        assertEquals("教育旅游", ((AssetDicEntity) shadowOf(screen).getResultIntent().getParcelableExtra(ExtraKeys.loanUsageExtraKey)).getName());
        assertTrue(((String) PrefUtils.get(AppConstants.profileCompleteKey, "")).contains("\"03\""));
    }

    @Test
    public void aBuildingAndItsFloorArePickedFromTheServersLists() {
        loggedIn("13700005204");
        GardenInfoEntity garden = new GardenInfoEntity();
        garden.cityId = "330100";
        garden.projectId = "P001";
        garden.isVQ = true;
        // The same extra key carries the garden here, the chosen building back out, and that
        // building into the floor screen.
        BuildingSelectActivity buildings = Robolectric.buildActivity(BuildingSelectActivity.class,
                new Intent().putExtra(ExtraKeys.selectGardenKey, garden)).setup().get();
        ListView buildingList = (ListView) buildings.findViewById(R.id.lv_info_list);
        // The adapter stays null until the server's list arrives, hence the null check before
        // counting.
        waitUntil("buildings", () -> buildingList.getAdapter() != null && buildingList.getAdapter().getCount() == 2);
        clickRow(buildingList, 1);
        BuildingInfoEntity building = shadowOf(buildings).getResultIntent().getParcelableExtra(ExtraKeys.selectGardenKey);
        assertEquals("B2", building.buildingId);

        FloorSelectActivity floors = Robolectric.buildActivity(FloorSelectActivity.class,
                new Intent().putExtra(ExtraKeys.selectGardenKey, building)).setup().get();
        ListView floorList = (ListView) floors.findViewById(R.id.lv_info_list);
        waitUntil("floors", () -> floorList.getAdapter() != null && floorList.getAdapter().getCount() == 3);
        clickRow(floorList, 2);
        FloorInfoEntity floor = shadowOf(floors).getResultIntent().getParcelableExtra(ExtraKeys.selectGardenKey);
        assertEquals("3层", floor.floor);
        // Picking row 2 returns the floor with RESULT_OK.
        assertEquals(Activity.RESULT_OK, shadowOf(floors).getResultCode());
    }
}
