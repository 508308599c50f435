/*
 * A shared DBManager from getInstance keeps one greenDAO DevOpenHelper for the database named
 * pushMessage_db and runs MessageEntity inserts, deletes, updates and queries on it. Each public
 * method opens the writable or readable database from that helper, wraps it in a new DaoMaster and
 * DaoSession, and performs a single MessageEntityDao call, so no entity cache carries over between
 * calls. Calls are synchronous and run on the caller's thread.
 */
package com.fenravia.wallet.entity;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

public class DBManager {

    private DaoMaster.DevOpenHelper openHelper;

    private Context context;

    private static volatile DBManager mInstance;

    /**
     * 数据库名字
     */
    private static final String MESSAGE_PUSH_DB = "pushMessage_db";
    private static final String TEST_DB_NAME = "test_db";


    /**
     * 获取单例
     */
    public static DBManager getInstance(Context context) {
        if (mInstance == null) {
            synchronized (DBManager.class) {
                if (mInstance == null) {
                    mInstance = new DBManager(context);
                }
            }
        }
        return mInstance;
    }


    /**
     * 获取可读数据库
     */
    private SQLiteDatabase getReadableDatabase() {
        // Recreates the helper only if openHelper is null; the constructor already sets it.
        if (openHelper == null) {
            openHelper = new DaoMaster.DevOpenHelper(context, MESSAGE_PUSH_DB, null);
        }
        return openHelper.getReadableDatabase();
    }

    /**
     * 获取可写数据库
     */
    private SQLiteDatabase getWritableDatabase() {
        if (openHelper == null) {
            openHelper = new DaoMaster.DevOpenHelper(context, MESSAGE_PUSH_DB, null);
        }
        return openHelper.getWritableDatabase();
    }

    /**
     * 保存消息
     */
    public void insertEntity(MessageEntity entity) {
        DaoMaster daoMaster = new DaoMaster(getWritableDatabase());
        DaoSession daoSession = daoMaster.newSession();
        MessageEntityDao pushMessageEntityDao = daoSession.getMessageEntityDao();
        pushMessageEntityDao.insert(entity);
    }

    /**
     * 保存消息
     */
    public void insertEntityList(List<MessageEntity> list) {
        // A null or empty list opens nothing. Otherwise insertOrReplaceInTx writes the whole list in
        // one transaction; a message already stored is replaced, so it does not fail the others.
        if (list != null && !list.isEmpty()) {
            DaoMaster daoMaster = new DaoMaster(getWritableDatabase());
            DaoSession daoSession = daoMaster.newSession();
            MessageEntityDao pushMessageEntityDao = daoSession.getMessageEntityDao();
            pushMessageEntityDao.insertOrReplaceInTx(list);
        }
    }

    /**
     * 删除所有消息
     */
    public void deleteAllEntity() {
        DaoMaster daoMaster = new DaoMaster(getWritableDatabase());
        DaoSession daoSession = daoMaster.newSession();
        MessageEntityDao pushMessageEntityDao = daoSession.getMessageEntityDao();
        pushMessageEntityDao.deleteAll();
    }
    /**
     * 删除消息
     */
    public void deleteEntity(MessageEntity entity) {
        DaoMaster daoMaster = new DaoMaster(getWritableDatabase());
        DaoSession daoSession = daoMaster.newSession();
        MessageEntityDao pushMessageEntityDao = daoSession.getMessageEntityDao();
        // delete finds the row by the entity's primary key.
        pushMessageEntityDao.delete(entity);
    }

    /**
     * 更新消息
     */
    public void updateEntity(MessageEntity entity) {
        DaoMaster daoMaster = new DaoMaster(getWritableDatabase());
        DaoSession daoSession = daoMaster.newSession();
        MessageEntityDao pushMessageEntityDao = daoSession.getMessageEntityDao();
        // update writes every column of the row whose key matches the entity.
        pushMessageEntityDao.update(entity);
    }


    /**
     * 查询消息列表
     */
    public List<MessageEntity> queryMessageList() {
        DaoMaster daoMaster = new DaoMaster(getReadableDatabase());
        DaoSession daoSession = daoMaster.newSession();
        MessageEntityDao pushMessageEntityDao = daoSession.getMessageEntityDao();
        QueryBuilder<MessageEntity> qb = pushMessageEntityDao.queryBuilder();
        // Returns every stored message with no ordering applied.
        return qb.list();
    }

    /**
     * 查询消息列表根据消息类型
     */
    public List<MessageEntity> queryMessageList(String messageType) {
        DaoMaster daoMaster = new DaoMaster(getReadableDatabase());
        DaoSession daoSession = daoMaster.newSession();
        MessageEntityDao pushMessageEntityDao = daoSession.getMessageEntityDao();
        QueryBuilder<MessageEntity> qb = pushMessageEntityDao.queryBuilder();
        // Only rows whose MESSAGETYPE equals messageType are returned, and they are ordered on
        // that same column.
        qb.where(MessageEntityDao.Properties.MESSAGETYPE.eq(messageType)).orderAsc(MessageEntityDao.Properties.MESSAGETYPE);
        return qb.list();
    }

    /**
     * Public, so code that calls it directly gets its own helper instead of the shared instance.
     */
    public DBManager(Context context) {
        this.context = context;
        openHelper = new DaoMaster.DevOpenHelper(context, MESSAGE_PUSH_DB, null);
    }
}
