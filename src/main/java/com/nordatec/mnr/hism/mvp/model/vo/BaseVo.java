/*
 * Wraps the server's answer: a success flag, a message and a payload of type T. LoginService and
 * MailListService return it around most of their answers.
 */
package com.nordatec.mnr.hism.mvp.model.vo;

import java.io.Serializable;

/**
 * The server's answer envelope: success flag, message to show and the payload.
 */
public class BaseVo<T> implements Serializable {
    /**
     * success is a primitive, so an answer without the flag reads as false.
     */
    private boolean success;
    private String msg;
    private T data;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
