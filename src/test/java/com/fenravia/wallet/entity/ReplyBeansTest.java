/*
 * Parses JSON replies with a code and a message that holds a total, an error code and rows. Each
 * reply class of both packages is parsed this way, and Java serialization must round-trip each one
 * to an equal toString. A second test checks that an information entry maps only its own code to
 * its name.
 */
package com.fenravia.wallet.entity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.google.gson.Gson;

import org.junit.Test;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public class ReplyBeansTest {

    private static final Gson gson = new Gson();

    /**
     * Wraps the given rows JSON in the same outer envelope for every class, so only the rows
     * differ between cases. For example, the labels array ends up as the value of "rows" inside
     * "message".
     */
    private static <T> T reply(String rows, Class<T> type) {
        return gson.fromJson("{\"messcode\":\"1\",\"message\":{\"total\":\"1\",\"errorCode\":\"0\",\"rows\":" + rows + "}}", type);
    }

    /** A parsed reply passes on whole as a Serializable (an extra, say), its message and rows included. */
    @Test
    public void parsedRepliesSerializeWithTheirMessage() throws Exception {
        String login = "{\"PHONENUM\":\"13700000000\",\"CUSTOMERID\":\"7\"}";
        String labels = "[{\"LABEL\":\"本科\",\"CODE\":\"2\"}]";
        String questions = "[{\"QUESTIONNAME\":\"5\",\"QUESTIONTYPE\":\"1\"}]";
        Object[] replies = {reply(login, Login.class), reply(login, com.fenravia.wallet.model_bean.Login.class),
                reply(labels, BackLableCode.class), reply(labels, com.fenravia.wallet.model_bean.BackLableCode.class),
                reply(questions, QuestionResult.class), reply(questions, com.fenravia.wallet.model_bean.QuestionResult.class),
                reply("\"done\"", com.fenravia.wallet.model_bean.ResponseEntity.class)};
        for (Object reply : replies) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            new ObjectOutputStream(bytes).writeObject(reply);
            Object copy = new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())).readObject();
            // Equality is judged by toString output. Any nested object that is not Serializable
            // makes writeObject throw, which fails the test before this line.
            assertEquals(reply.toString(), copy.toString());
        }
    }

    @Test
    public void anInfoGivesItsNameForItsOwnCodeOnly() {
        Information information = gson.fromJson("{\"maritalStatus\":[{\"name\":\"已婚\",\"code\":\"2\"}]}", Information.class);
        assertEquals("已婚", information.maritalStatus[0].getNameByCode("2"));
        // The entry holds code "2" only, so asking it for "1" returns null rather than some
        // default name.
        assertNull(information.maritalStatus[0].getNameByCode("1"));
    }
}
