/*
 * Opens one greenDAO session over the SQLite database "lxgd.db" and wraps reads and writes for
 * LZGDBean records and the CheckPhotoResponseVo photo rows that point to them through Pid.
 * setDatabase runs in the constructor, so the writable database, DaoMaster and DaoSession exist
 * before any other method is called, and every method reuses that session. Saving a record writes
 * its row first and then replaces its photo rows with the bean's attachments list; reading by id
 * joins them back. Paging is one-based in queryDataListByPage and zero-based in queryPage.
 */
package com.nordatec.mnr.hism.offline.lzgd.greendao.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.blankj.utilcode.util.StringUtils;
import com.github.yuweiguocn.library.greendao.MigrationHelper;
import com.nordatec.mnr.hism.mvp.model.vo.CheckPhotoResponseVo;
import com.nordatec.mnr.hism.offline.lzgd.greendao.CheckPhotoResponseVoDao;
import com.nordatec.mnr.hism.offline.lzgd.greendao.DaoMaster;
import com.nordatec.mnr.hism.offline.lzgd.greendao.DaoSession;
import com.nordatec.mnr.hism.offline.lzgd.greendao.LZGDBeanDao;
import com.nordatec.mnr.hism.offline.lzgd.greendao.bean.LZGDBean;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;

public class DBManager {

    /**
     * Shared instance handed out by getInstance; it keeps the Context passed by the call that
     * created it.
     */
    private static DBManager dbManager;
    private Context context;
    private DaoSession mDaoSession;
    private DaoMaster mDaoMaster;

    private SQLiteDatabase db;
    private DaoMaster.DevOpenHelper mHelper;

    /**
     * Creates the manager on the first call only; later calls return the same object and ignore
     * their context argument.
     */
    public static DBManager getInstance(Context context) {
        if (dbManager == null) {
            dbManager = new DBManager(context);
        }
        return dbManager;
    }

    public DBManager(Context context) {
        this.context = context;
        setDatabase();
    }

    /**
     * 配置数据库
     */
    private void setDatabase() {
        mHelper = new DaoMaster.DevOpenHelper(context, "lxgd.db",null) {
            @Override
            public void onUpgrade(Database db, int oldVersion, int newVersion) {
                Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " 执行升级脚本……");
                if (oldVersion < newVersion) {
                    // 需要迁移的表
                    MigrationHelper.migrate(db, LZGDBeanDao.class);
                }
            }
        };
        // Opening the writable database here triggers table creation or the onUpgrade above before
        // the session is built.
        db = mHelper.getWritableDatabase();
        mDaoMaster = new DaoMaster(db);
        //获取表映射关系管理类
        mDaoSession = mDaoMaster.newSession();
    }

    /**
     * 获取数据库会话
     */
    public DaoSession getDaoSession() {
        return mDaoSession;
    }


    /**
     * 获取数据库对象
     */

    public SQLiteDatabase getDb() {
        return db;
    }



    /**
     * 通过多个条件分页查询
     */
    public List<LZGDBean> queryDataListByPage(int pageNO, String ddlx, String query) {
        // Filters by CJLX only when ddlx is non-empty; for type "0" the text is matched against
        // GRXM or DWMC, for other types against JSZTMC only when query is non-empty. With an empty
        // ddlx no filter applies and query is ignored.
        LZGDBeanDao lzgdBeanDao = mDaoSession.getLZGDBeanDao();
        QueryBuilder<LZGDBean> builder = lzgdBeanDao.queryBuilder();
        if (!StringUtils.isEmpty(ddlx)) {
            builder.where(LZGDBeanDao.Properties.CJLX.eq(ddlx));
            if (ddlx.equals("0")) {
                // For type "0" either GRXM or DWMC must contain the text; a null query builds the
                // pattern "%null%".
                builder.whereOr(LZGDBeanDao.Properties.GRXM.like("%" + query + "%"),
                        LZGDBeanDao.Properties.DWMC.like("%" + query + "%"));
            } else {
                if (!StringUtils.isEmpty(query)){
                    builder.where(LZGDBeanDao.Properties.JSZTMC.like("%" + query + "%"));
                }
            }
        }
        int pageSize = 10;

        // pageNO is one-based: pageNO 3 gives offset 2 × 10 = 20, so rows 21 to 30 in newest-first
        // CREATETIME order.
        int offset = pageNO - 1;

        builder.orderDesc(LZGDBeanDao.Properties.CREATETIME)
                .offset(offset * pageSize)
                .limit(pageSize);

        //返回一页集合对象
        List<LZGDBean> lxgdBeans = builder.list();
        return lxgdBeans;
    }

    /**
     * 查询核查照片
     */
    public List<CheckPhotoResponseVo> queryPhotosByPid(long pid) {
        CheckPhotoResponseVoDao checkPhotoResponseVoDao = mDaoSession.getCheckPhotoResponseVoDao();
        List<CheckPhotoResponseVo> checkPhotoResponseVos = checkPhotoResponseVoDao.queryBuilder()
                .where(CheckPhotoResponseVoDao.Properties.Pid.eq(pid))
                .list();

        return checkPhotoResponseVos;
    }

    /**
     * 新增保存操作
     *
     */
    public long saveLzgdData(LZGDBean lzgdBean) {
        //先将主对象保存，获取保存后的 system_id ；再保存 照片对象
        LZGDBeanDao lzgdBeanDao = mDaoSession.getLZGDBeanDao();
        // insert returns the new row id, which becomes the Pid of each photo saved next.
        long pId = lzgdBeanDao.insert(lzgdBean);
        //保存照片对象
        this.savePhotos(lzgdBean.getAttachments(), pId);
        return pId;
    }

    /**
     * 删除一张离地采集照片
     */
    public void deletePhoto(CheckPhotoResponseVo checkPhotoResponseVo){
        CheckPhotoResponseVoDao checkPhotoResponseVoDao = mDaoSession.getCheckPhotoResponseVoDao();
        checkPhotoResponseVoDao.delete(checkPhotoResponseVo);
    }

    /**
     * 保存照片
     */
    public void savePhotos(List<CheckPhotoResponseVo> photoResponseVoList, long pId) {
        // 先删除已有的
        CheckPhotoResponseVoDao checkPhotoResponseVoDao = mDaoSession.getCheckPhotoResponseVoDao();
        // A null or empty list returns before the delete, so photos already stored for pId are
        // left as they are.
        if (photoResponseVoList == null || photoResponseVoList.isEmpty()) {
            return;
        }
        // Existing photos for this parent are deleted in one transaction and the given list is
        // inserted in their place, so afterwards the stored set matches the list.
        List<CheckPhotoResponseVo> checkPhotoResponseVos = checkPhotoResponseVoDao.queryBuilder()
                .where(CheckPhotoResponseVoDao.Properties.Pid.eq(pId))
                .list();
        if (!checkPhotoResponseVos.isEmpty()) {
            checkPhotoResponseVoDao.deleteInTx(checkPhotoResponseVos);
        }
        for (CheckPhotoResponseVo checkPhotoResponseVo : photoResponseVoList) {
            checkPhotoResponseVo.setPid(pId);
            checkPhotoResponseVo.setOid(null);
            checkPhotoResponseVoDao.insert(checkPhotoResponseVo);
        }
    }

    public LZGDBean getLzgdById(long id) {
        LZGDBeanDao lzgdBeanDao = mDaoSession.getLZGDBeanDao();
        // Reads the record, then loads its photo rows by Pid into attachments, the reverse of what
        // saveLzgdData writes.
        LZGDBean lzgdBean = lzgdBeanDao.queryBuilder()
                .where(LZGDBeanDao.Properties.Id.eq(id))
                .unique();
        // 查询照片
        CheckPhotoResponseVoDao checkPhotoResponseVoDao = mDaoSession.getCheckPhotoResponseVoDao();
        List<CheckPhotoResponseVo> checkPhotoResponseVos = checkPhotoResponseVoDao.queryBuilder()
                .where(CheckPhotoResponseVoDao.Properties.Pid.eq(lzgdBean.getId()))
                .list();
        lzgdBean.setAttachments(checkPhotoResponseVos);
        return lzgdBean;
    }

    public void saveOrUpdateLzgd(LZGDBean bean) {
        LZGDBeanDao lzgdBeanDao = mDaoSession.getLZGDBeanDao();
        // A bean with an id is updated only when a row with that id exists; if none does, nothing
        // is written. A bean without an id goes through saveLzgdData and gets a new row.
        if (bean.getId() != null) {
            LZGDBean lzgdBean = lzgdBeanDao.queryBuilder()
                    .where(LZGDBeanDao.Properties.Id.eq(bean.getId()))
                    .unique();
            if (lzgdBean != null) {
                lzgdBeanDao.update(bean);
                savePhotos(bean.getAttachments(), bean.getId());
            }
        } else {
            saveLzgdData(bean);
        }
    }

    /**
     * 删除核查规则对象，照片实际数据不能被删除
     */
    public void deleteLzgdItem(LZGDBean lzgdBean){
        LZGDBeanDao lzgdBeanDao = mDaoSession.getLZGDBeanDao();
        lzgdBeanDao.delete(lzgdBean);
    }

    /**
     * 删除核查规则对象，照片实际数据不能被删除
     */
    public void deleteLzgdByKey(Long id){
        LZGDBeanDao lzgdBeanDao = mDaoSession.getLZGDBeanDao();
        lzgdBeanDao.deleteByKey(id);
    }

    public <T> List<T> queryPage(Class<T> entity, int pageNo, int pageSize,
                                                    String sql, Property orderBy, Object... selectionArgs) {
        // entity must be a class registered in this session; the DAO is cast to its element type
        // unchecked.
        AbstractDao<T, ?> tDao = (AbstractDao<T, ?>) mDaoSession.getDao(entity);

        // sql is added as a raw WHERE fragment whose ? placeholders take selectionArgs in order.
        // pageNo is zero-based here: pageNo 2 with pageSize 10 skips 20 rows.
        QueryBuilder<T> eQueryBuilder = tDao.queryBuilder()
                .orderDesc(orderBy)
                .where(new WhereCondition.StringCondition(sql, selectionArgs))
                .offset(pageNo * pageSize)
                .limit(pageSize);
        return eQueryBuilder.list();
    }
}
