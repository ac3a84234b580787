/*
 * Clears both offline tables and saves two survey records, one with a photo, through the DBManager
 * singleton. It then checks paging order, the filters, reloading with photos, an edit that keeps
 * the photos, and deletion by key.
 */
package com.nordatec.mnr.hism.offline.lzgd.greendao.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.nordatec.mnr.hism.HismTestRunner;
import com.nordatec.mnr.hism.mvp.model.vo.CheckPhotoResponseVo;
import com.nordatec.mnr.hism.offline.lzgd.greendao.bean.LZGDBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The offline farmland-survey store (greenDAO), opened as the offline screens open it: a record saved with its
 * photos offline is listed newest first and comes back with the photos; an edit updates it in place.
 */
@RunWith(HismTestRunner.class)
public class DBManagerTest {

    @Test
    public void offlineRecordIsStoredListedAndReloadedWithItsPhotos() {
        DBManager dbManager = DBManager.getInstance(RuntimeEnvironment.getApplication());
        // Both tables are emptied first so the counts below include no rows from earlier runs.
        dbManager.getDaoSession().getLZGDBeanDao().deleteAll();
        dbManager.getDaoSession().getCheckPhotoResponseVoDao().deleteAll();

        LZGDBean older = record("TB-001", "2026-12-01 08:00:00", "在建");
        dbManager.saveOrUpdateLzgd(older);
        LZGDBean newer = record("TB-002", "2026-12-02 08:00:00", "已建成");
        CheckPhotoResponseVo photo = new CheckPhotoResponseVo();
        photo.setFilename("house.jpg");
        photo.setFiletype("10101");
        photo.setLocalFilePath("/sdcard/hism/house.jpg");
        newer.setAttachments(new ArrayList<>(Collections.singletonList(photo)));
        dbManager.saveOrUpdateLzgd(newer);

        // Page 1 with empty filters returns both records, newest CREATETIME first.
        List<LZGDBean> page = dbManager.queryDataListByPage(1, "", "");
        assertEquals(2, page.size());
        assertEquals("TB-002", page.get(0).getTBBH());
        // 已建 matches 已建成 but not 在建, so only TB-002 comes back.
        List<LZGDBean> built = dbManager.queryDataListByPage(1, "1", "已建");
        assertEquals(1, built.size());
        assertEquals("TB-002", built.get(0).getTBBH());

        Long id = built.get(0).getId();
        assertNotNull(id);
        LZGDBean reloaded = dbManager.getLzgdById(id);
        assertEquals(1, reloaded.getAttachments().size());
        assertEquals("house.jpg", reloaded.getAttachments().get(0).getFilename());
        // Saving the record sets each photo's pid to the record's id.
        assertEquals(id.longValue(), reloaded.getAttachments().get(0).getPid());

        reloaded.setJSZTMC("已拆除");
        // Setting attachments to null on the edit must not delete the stored photo, as checked
        // below.
        reloaded.setAttachments(null);
        dbManager.saveOrUpdateLzgd(reloaded);
        // Clearing the session cache makes the next read come from the database rather than the
        // cached entity.
        dbManager.getDaoSession().clear();
        assertEquals("已拆除", dbManager.getLzgdById(id).getJSZTMC());
        assertEquals(1, dbManager.queryPhotosByPid(id).size());

        // After the deletion only TB-001 is left under the same filter.
        dbManager.deleteLzgdByKey(id);
        List<LZGDBean> left = dbManager.queryDataListByPage(1, "1", "");
        assertEquals(1, left.size());
        assertEquals("TB-001", left.get(0).getTBBH());
    }

    /**
     * The records differ only in TBBH, CREATETIME and JSZTMC; every other field is the same.
     */
    private static LZGDBean record(String tbbh, String createTime, String jsztmc) {
        LZGDBean bean = new LZGDBean();
        bean.setTBBH(tbbh);
        bean.setSSSX("460100");
        bean.setCJLX("1");
        bean.setJSZTMC(jsztmc);
        bean.setCREATETIME(createTime);
        bean.setTBLY("A");
        return bean;
    }
}
