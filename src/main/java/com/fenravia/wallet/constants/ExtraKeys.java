/*
 * Holds intent extra names only. loanUsageExtraKey and workUnitExtraKey share their strings with
 * preference keys in AppConstants, but extras and preferences are separate stores.
 */
package com.fenravia.wallet.constants;

/**
 * Intent extra keys shared between screens.
 */
public class ExtraKeys {
    public static final String protocolKey = "protocol";
    public static final String selectGardenKey = "selectGarden";
    public static final String selectFloorKey = "selectFloor";
    public static final String selectBuildingKey = "selectBuilding";
    public static final String needToForResultKey = "needToForResult";
    public static final String loanUsageExtraKey = "loanUsage";
    public static final String onlyHouseKey = "onlyHouse";
    public static final String workUnitExtraKey = "workUnit";
}
