/*
 * Builds one DAO per chat table (conversations, conversation flags, messages and participants)
 * over a shared Database and returns them through getters. The constructor takes each table's
 * DaoConfig from the supplied map and copies it. It gives each copy a cache of the requested
 * IdentityScopeType, builds the DAO on that copy and registers the DAO under its entity class. The
 * DAOs use the same config objects that the session keeps, so clear() empties exactly the caches
 * the DAOs read from.
 */
package co.valmera.app.data.model.chat;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.Map;

/**
 * greenDAO session of the chat schema: holds one DAO per entity, each with its own identity
 * scope (entity cache).
 */
public class DaoSession extends AbstractDaoSession {

    /**
     * Per-session copies of the configs; they own the identity scopes that clear() empties.
     */
    private final DaoConfig dbConversationDaoConfig;
    private final DaoConfig dbConversationFlagsDaoConfig;
    private final DaoConfig dbMessageDaoConfig;
    private final DaoConfig dbParticipantDaoConfig;

    private final DbConversationDao dbConversationDao;
    private final DbConversationFlagsDao dbConversationFlagsDao;
    private final DbMessageDao dbMessageDao;
    private final DbParticipantDao dbParticipantDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // The map must hold an entry for every DAO class, or get returns null and clone throws.
        // Cloning keeps the scope set here out of the map's shared config, so sessions built from
        // the same map do not share cached entities.
        dbConversationDaoConfig = daoConfigMap.get(DbConversationDao.class).clone();
        dbConversationDaoConfig.initIdentityScope(type);

        dbConversationFlagsDaoConfig = daoConfigMap.get(DbConversationFlagsDao.class).clone();
        dbConversationFlagsDaoConfig.initIdentityScope(type);

        dbMessageDaoConfig = daoConfigMap.get(DbMessageDao.class).clone();
        dbMessageDaoConfig.initIdentityScope(type);

        dbParticipantDaoConfig = daoConfigMap.get(DbParticipantDao.class).clone();
        dbParticipantDaoConfig.initIdentityScope(type);

        // The DAOs are built only after initIdentityScope, so each one is created with its cache
        // already in place on its config.
        dbConversationDao = new DbConversationDao(dbConversationDaoConfig, this);
        dbConversationFlagsDao = new DbConversationFlagsDao(dbConversationFlagsDaoConfig, this);
        dbMessageDao = new DbMessageDao(dbMessageDaoConfig, this);
        dbParticipantDao = new DbParticipantDao(dbParticipantDaoConfig, this);

        // Registering by entity class lets the session's generic insert, load and delete calls
        // find the matching DAO.
        registerDao(DbConversation.class, dbConversationDao);
        registerDao(DbConversationFlags.class, dbConversationFlagsDao);
        registerDao(DbMessage.class, dbMessageDao);
        registerDao(DbParticipant.class, dbParticipantDao);
    }

    /** Empties the identity scopes, so later reads load fresh objects from the database. */
    public void clear() {
        dbConversationDaoConfig.clearIdentityScope();
        dbConversationFlagsDaoConfig.clearIdentityScope();
        dbMessageDaoConfig.clearIdentityScope();
        dbParticipantDaoConfig.clearIdentityScope();
    }

    public DbConversationDao getDbConversationDao() {
        return dbConversationDao;
    }

    public DbConversationFlagsDao getDbConversationFlagsDao() {
        return dbConversationFlagsDao;
    }

    public DbMessageDao getDbMessageDao() {
        return dbMessageDao;
    }

    public DbParticipantDao getDbParticipantDao() {
        return dbParticipantDao;
    }

}
