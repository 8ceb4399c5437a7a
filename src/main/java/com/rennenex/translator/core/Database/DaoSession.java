/*
 * Holds one DAO for each of the two tables over one shared database, each with its own identity
 * scope. It registers them by entity class so that session-level calls can find the right DAO.
 */
package com.rennenex.translator.core.Database;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class DaoSession extends AbstractDaoSession {

    private final DaoConfig fromResultDaoConfig;
    private final DaoConfig toResultDaoConfig;

    private final FromResultDao fromResultDao;
    private final ToResultDao toResultDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloning keeps this session's entity cache apart from other sessions built from the same
        // map. The map must hold both DAO classes, or get returns null and clone throws.
        fromResultDaoConfig = daoConfigMap.get(FromResultDao.class).clone();
        fromResultDaoConfig.initIdentityScope(type);

        toResultDaoConfig = daoConfigMap.get(ToResultDao.class).clone();
        toResultDaoConfig.initIdentityScope(type);

        fromResultDao = new FromResultDao(fromResultDaoConfig, this);
        toResultDao = new ToResultDao(toResultDaoConfig, this);

        registerDao(FromResult.class, fromResultDao);
        registerDao(ToResult.class, toResultDao);
    }
    
    /**
     * Empties both identity caches, so later loads build fresh entity objects from the rows.
     */
    public void clear() {
        fromResultDaoConfig.clearIdentityScope();
        toResultDaoConfig.clearIdentityScope();
    }

    public FromResultDao getFromResultDao() {
        return fromResultDao;
    }

    public ToResultDao getToResultDao() {
        return toResultDao;
    }

}
