/*
 * Checks JSON response envelopes and turns failures into MyException. The outer check passes only
 * when messcode is "000000". parseRows then also requires message.errorCode to be 0 and returns
 * message.rows, while checkResponse stops after the outer check.
 */
package com.fenravia.wallet.utils.error;

import com.fenravia.wallet.utils.PrefUtils;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

public class ResponseParser {

    /**
     * 从网络响应中提取rows
     */
    public static JsonElement parseRows(String string) throws MyException {
        return parseResponse(string, false);
    }

    private static JsonElement parseResponse(String string, boolean onlyCheckToken)
            throws MyException {
        // An empty body is reported as code "-200" before any parsing.
        if (string.length() == 0) {
            throw new MyException("-200", "网络请求失败");
        }
        JsonParser parser = new JsonParser();
        JsonObject all = parser.parse(string).getAsJsonObject();
        String errorCode = all.get("messcode").getAsString();
        if (!errorCode.equals("000000")) {
            all.get("message").getAsString();
            // Every outer failure carries the re-login text with the server's code.
            throw new MyException(errorCode, "请重新登录");
        } else {
            JsonObject errors = all.get("message").getAsJsonObject();
            int code = errors.get("errorCode").getAsInt();
            String errorMsg = errors.get("errorMsg").getAsString();

            // A non-zero inner code is rethrown in its string form along with the server's
            // errorMsg; for example, 1001 becomes "1001".
            if (code != 0) {
                throw new MyException(String.valueOf(code), errorMsg);
            } else {
                if (onlyCheckToken) {
                    // A JSON null token is saved as an empty string.
                    boolean tokenInResponse = !all.get("token").isJsonNull();
                    String token = tokenInResponse ? all.get("token").getAsString() :
                            "";
                    PrefUtils.saveToken(token);
                }
                return errors.get("rows");
            }
        }


    }

    public static void checkResponse(String string) throws MyException {
        if (string.length() == 0) {
            throw new MyException("-200", "网络请求失败");
        }
        JsonParser parser = new JsonParser();
        JsonObject all = parser.parse(string).getAsJsonObject();
        String errorCode = all.get("messcode").getAsString();
        if (!errorCode.equals("000000")) {
            String errorMsg = all.get("message").getAsString();
            throw new MyException(errorCode, errorMsg);
        }
    }
}
