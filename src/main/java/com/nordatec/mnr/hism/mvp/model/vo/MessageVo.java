package com.nordatec.mnr.hism.mvp.model.vo;

/**
 * EventBus message: message names the event, data carries its payload.
 */
public class MessageVo {
    /**
     * Public and without a setter, so only getInstance or direct assignment fills it.
     */
    public String message;
    private Object data;

    /**
     * Leaves data null; callers set it afterwards, and receivers must cast it from Object.
     */
    public static MessageVo getInstance(String message) {
        MessageVo messageVo = new MessageVo();
        messageVo.message = message;
        return messageVo;
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }
}
