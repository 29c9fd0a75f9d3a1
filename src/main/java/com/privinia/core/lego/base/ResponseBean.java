package com.privinia.core.lego.base;

/**
 * The API envelope: error_code 0 means success, with the answer in data.
 */
public class ResponseBean<T> {
    public int error_code;
    public String error_msg;
    public T data;
}
