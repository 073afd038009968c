package com.fs.bean.tool;

/**
 * Callback type with one method that returns a boolean for a given ConfirmEvent.
 */
public interface ConfirmInterface {

    boolean isConfirm(ConfirmEvent event);

}
