/*
 * The three outcomes TaskHelper passes to onPostExecute: data, error, cancellation.
 */
package com.valrinor.framework.mvchelper.task;

/**
 * 描述：任务结束的状态
 **/
public enum Code {
    SUCCESS, EXCEPTION, CANCEL
}
