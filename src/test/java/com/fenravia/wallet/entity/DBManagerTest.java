/*
 * Checks the message store against the Robolectric application. After a clearing, both inserted
 * entities come back from the unfiltered query, and the query with "0" returns one entity with the
 * first entity's content. Deleting everything then leaves the unfiltered query empty.
 */
package com.fenravia.wallet.entity;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DBManagerTest {

    @Test
    public void storesQueriesAndClearsMessages() {
        DBManager db = DBManager.getInstance(RuntimeEnvironment.getApplication());
        db.deleteAllEntity();
        db.insertEntityList(Arrays.asList(
                new MessageEntity("2", "0", "还款提醒", "明天还款", 2L, "2026-12-01", "2026-12-01"),
                new MessageEntity("1", "1", "通知", "欢迎", 1L, "2026-11-30", "2026-11-30")));
        List<MessageEntity> all = db.queryMessageList();
        assertEquals(2, all.size());
        assertEquals(1, db.queryMessageList("0").size());
        assertEquals("明天还款", db.queryMessageList("0").get(0).getCONTENT());
        db.deleteAllEntity();
        assertEquals(0, db.queryMessageList().size());
    }
}
