// Stand-in for the wallet's backend (see StubServer): what the home screen asks at start.
package stubserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class StartFuncs {

    static void register(StubServer server) {
        // 1100081 banner pictures
        server.register("1100081", req -> {
            List<Map<String, String>> rows = new ArrayList<>();
            int serial = 1;
            for (String[] ad : req.state.ads) {
                Map<String, String> row = new LinkedHashMap<>();
                row.put("SERIALNO", String.valueOf(serial++));
                row.put("PICURL", req.baseUrl + "file/" + ad[0]);
                row.put("LINKURL", ad[1]);
                row.put("DEVICETYPE", req.get("DEVICETYPE"));
                rows.add(row);
            }
            return rows;
        });
        // 1100082 the current notice
        server.register("1100082", req -> req.state.notice);
        // 1101008 the user's authentication and credit status
        server.register("1101008", req -> {
            State.User user = req.user();
            Map<String, String> row = new LinkedHashMap<>();
            row.put("PROGRESSSTATUS", user.authProgress);
            row.put("CERTIFICATIONSTATUS", user.blackStatus);
            row.put("CREDITSTATUS", user.creditStatus);
            row.put("CREDITAMOUNT", user.creditAmount);
            row.put("ACTIVATIONSTATUS", user.activationStatus);
            return row;
        });
    }
}
