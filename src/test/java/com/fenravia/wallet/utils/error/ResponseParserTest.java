/*
 * Checks how ResponseParser.parseRows unpacks the server's reply and how MyException turns error
 * codes into texts. A reply whose messcode is 000000 and whose inner errorCode is 0 gives its
 * rows. A nonzero errorCode, another messcode or an empty body ends in a MyException, whose code
 * and texts the tests compare.
 */
package com.fenravia.wallet.utils.error;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.google.gson.JsonElement;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ResponseParserTest {

    /**
     * Returns the exception parseRows throws; fail throws an AssertionError, so the return null
     * after it is never reached and only satisfies the compiler.
     */
    private static MyException parseFailure(String body) {
        try {
            ResponseParser.parseRows(body);
        } catch (MyException e) {
            return e;
        }
        fail("no MyException for " + body);
        return null;
    }

    @Test
    public void successGivesTheRows() throws MyException {
        JsonElement rows = ResponseParser.parseRows(
                "{\"messcode\":\"000000\",\"message\":{\"errorCode\":0,\"errorMsg\":\"\",\"total\":1,\"rows\":[{\"A\":\"1\"}]}}");
        assertEquals("1", rows.getAsJsonArray().get(0).getAsJsonObject().get("A").getAsString());
    }

    @Test
    public void businessErrorKeepsCodeAndServerText() {
        MyException e = parseFailure(
                "{\"messcode\":\"000000\",\"message\":{\"errorCode\":-110000704,\"errorMsg\":\"密码错误\",\"rows\":null}}");
        // The server's errorMsg is kept as the base error, while getError gives the app's own text
        // for the code.
        assertEquals("-110000704", e.getError_code());
        assertEquals("密码错误", e.getBaseError());
        assertEquals("用户名或密码错误", e.getError());
    }

    @Test
    public void envelopeErrorAsksForLoginAndEmptyBodyIsMinus200() {
        // Here message is a plain string rather than an object; the code becomes the expired-token
        // one, with a text asking to log in again.
        MyException expired = parseFailure("{\"messcode\":\"444444\",\"message\":\"token expired\"}");
        assertEquals(MyException.ERROR_CODE_EXPIRED_TOKEN, expired.getError_code());
        assertEquals("请重新登录", expired.getBaseError());
        assertEquals("-200", parseFailure("").getError_code());
    }

    @Test
    public void errorTextsByCode() {
        assertEquals("网络异常，请稍后再试！", new MyException("-400", "x").getError());
        assertEquals("功能异常，请稍后再试。", new MyException("-1", "x").getError());
        assertEquals("交易密码错误", new MyException("-110002804", "x").getError());
        // The same code -1 gives another text from getErrorWithdrawFinal than from getError.
        assertEquals("连接超时，请重试。", new MyException("-1", "x").getErrorWithdrawFinal());
        assertEquals("该银行卡已存在请更换", new MyException("-110001511", "x").bindBankCardError());
        // With no text of its own the message comes from the generic resource text plus the code.
        assertEquals("未知错误，错误码：-5", new MyException("-5", "").getBaseError());
    }
}
