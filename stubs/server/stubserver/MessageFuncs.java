// Stand-in for the wallet's backend (see StubServer): messages and the web pages. The pages are the
// .html files in stubs/server/files, served under file/.
package stubserver;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

class MessageFuncs {

    static void register(StubServer server) {
        // 3015003 a page of the user's messages, newest first; MESSAGENO lists those the phone holds
        server.register("3015003", req -> {
            State.User user = req.user();
            received(user, req.get("MESSAGENO"));
            int size = Integer.parseInt(req.get("PAGESIZE"));
            int from = (Integer.parseInt(req.get("PAGEINDEX")) - 1) * size;
            List<Map<String, Object>> newestFirst = new ArrayList<>(user.messages);
            Collections.reverse(newestFirst);
            return new ArrayList<>(newestFirst.subList(Math.min(from, newestFirst.size()),
                    Math.min(from + size, newestFirst.size())));
        });
        // 3015002 the phone reports the messages it has stored
        server.register("3015002", req -> {
            received(req.user(), req.get("MESSAGENO"));
            return null;
        });
    }

    private static void received(State.User user, String numbers) {
        for (String number : numbers.split(",")) {
            if (!number.isEmpty()) user.messagesReceived.add(number);
        }
    }
}
