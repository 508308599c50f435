package com.fenravia.wallet.dao.idauth;

import android.content.Context;

import com.fenravia.wallet.dao.CommonResponseHandler;

/**
 * Houses, buildings and floors; each handler gets a JSON array as text.
 */
public class BuildingDao {

    /** funcNo 3019012: the floors of a building. */
    public static void queryFloors(Context context, String cityId, String buildingId, CommonResponseHandler handler) {
        AuthRequest.post(context, handler, "3019012", "CITYID", cityId, "BUILDINGID", buildingId);
    }

    /** funcNo 3019013: the buildings of a project (garden). */
    public static void queryBuildings(Context context, String cityId, String projectId, CommonResponseHandler handler) {
        AuthRequest.post(context, handler, "3019013", "CITYID", cityId, "PROJECTID", projectId);
    }

    /** funcNo 3019014: the customer's houses. */
    public static void fetchHouseList(Context context, CommonResponseHandler handler) {
        AuthRequest.post(context, handler, "3019014");
    }
}
