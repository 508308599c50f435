package com.fenravia.wallet.network.request;

import com.fenravia.wallet.AppTest;
import com.fenravia.wallet.utils.PrefUtils;

import org.junit.Test;

import stubserver.State;

/** The city kept in the preferences goes to the server for the logged-in customer. */
public class CityImplTest extends AppTest {

    @Test
    public void theStoredCityIsCommitted() {
        State.User user = loggedIn("13600011001");
        PrefUtils.put("cityCode", "310100");
        new CityImpl().commitCityCode();
        waitUntil("the city on the server", () -> "310100".equals(user.cityCode));
    }
}
