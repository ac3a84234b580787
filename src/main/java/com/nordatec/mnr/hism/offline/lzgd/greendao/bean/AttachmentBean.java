/*
 * Maps one attachment row in the offline greenDAO store, with the id as its only persisted field;
 * the two kept constructors let greenDAO build instances with or without a key.
 */
package com.nordatec.mnr.hism.offline.lzgd.greendao.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Keep;

import java.io.Serializable;

/**
 * 附件: an entity of the offline database (greenDAO); only its key is stored.
 */
@Entity
public class AttachmentBean implements Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * A null id lets greenDAO assign the next key on insert.
     */
    @Id(autoincrement = true)
    private Long id;

    @Keep
    public AttachmentBean(Long id) {
        this.id = id;
    }

    @Keep
    public AttachmentBean() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
