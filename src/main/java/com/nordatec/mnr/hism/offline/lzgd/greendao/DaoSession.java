/*
 * Builds one greenDAO session that owns a DAO for each of three entity types: check photos,
 * attachments and LZGD records. For each type it takes the config from the shared map, gives that
 * config an identity cache of the requested type, and builds the DAO on it with this session. Each
 * DAO is then registered under its entity class. clear() empties those caches.
 */
package com.nordatec.mnr.hism.offline.lzgd.greendao;

import com.nordatec.mnr.hism.mvp.model.vo.CheckPhotoResponseVo;
import com.nordatec.mnr.hism.offline.lzgd.greendao.bean.AttachmentBean;
import com.nordatec.mnr.hism.offline.lzgd.greendao.bean.LZGDBean;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class DaoSession extends AbstractDaoSession {

    private final DaoConfig checkPhotoResponseVoDaoConfig;
    private final DaoConfig attachmentBeanDaoConfig;
    private final DaoConfig lZGDBeanDaoConfig;

    private final CheckPhotoResponseVoDao checkPhotoResponseVoDao;
    private final AttachmentBeanDao attachmentBeanDao;
    private final LZGDBeanDao lZGDBeanDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>,
            DaoConfig> daoConfigMap) {
        super(db);

        // The map must hold a config for each of the three DAO classes, or get returns null and
        // clone throws. Cloning keeps this session's identity scope separate from the shared map
        // entry.
        checkPhotoResponseVoDaoConfig = daoConfigMap.get(CheckPhotoResponseVoDao.class).clone();
        checkPhotoResponseVoDaoConfig.initIdentityScope(type);

        attachmentBeanDaoConfig = daoConfigMap.get(AttachmentBeanDao.class).clone();
        attachmentBeanDaoConfig.initIdentityScope(type);

        lZGDBeanDaoConfig = daoConfigMap.get(LZGDBeanDao.class).clone();
        lZGDBeanDaoConfig.initIdentityScope(type);

        // Identity scopes are set up above first because each DAO is built on its config.
        checkPhotoResponseVoDao = new CheckPhotoResponseVoDao(checkPhotoResponseVoDaoConfig, this);
        attachmentBeanDao = new AttachmentBeanDao(attachmentBeanDaoConfig, this);
        lZGDBeanDao = new LZGDBeanDao(lZGDBeanDaoConfig, this);

        // Keys are entity classes, so the base session's generic calls can find the DAO from an
        // object's class.
        registerDao(CheckPhotoResponseVo.class, checkPhotoResponseVoDao);
        registerDao(AttachmentBean.class, attachmentBeanDao);
        registerDao(LZGDBean.class, lZGDBeanDao);
    }
    
    /**
     * Clears only the cached objects; database rows stay, and later loads read them again.
     */
    public void clear() {
        checkPhotoResponseVoDaoConfig.clearIdentityScope();
        attachmentBeanDaoConfig.clearIdentityScope();
        lZGDBeanDaoConfig.clearIdentityScope();
    }

    public CheckPhotoResponseVoDao getCheckPhotoResponseVoDao() {
        return checkPhotoResponseVoDao;
    }

    public AttachmentBeanDao getAttachmentBeanDao() {
        return attachmentBeanDao;
    }

    public LZGDBeanDao getLZGDBeanDao() {
        return lZGDBeanDao;
    }

}
