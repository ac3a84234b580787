/*
 * Carries one user's message receiving settings as a single JSON-formatted string; only
 * msgReceivConfig from the documented payload has a field, and reading its per-type flags is left
 * to callers.
 */
package com.nordatec.mnr.hism.mvp.model.vo;

import java.io.Serializable;

public class MessageConfigVo implements Serializable {

    /**
     *{
     *     "integrationEnable": 0,
     *     "isCompeletion": 0,
     *     "msgReceivConfig": "{\"DAOBAN\":false,\"DAIBAN\":false,\"TONGZHI\":true}",
     *     "msgReceivSet": 2,
     *     "userId": 67
     * }
     */
    private String msgReceivConfig;

    public String getMsgReceivConfig() {
        return msgReceivConfig;
    }

    public void setMsgReceivConfig(String msgReceivConfig) {
        this.msgReceivConfig = msgReceivConfig;
    }
}
