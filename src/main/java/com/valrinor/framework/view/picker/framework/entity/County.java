/*
 * Holds a county's id and name; toString returns the name, which is the text the address picker
 * shows in its wheel and matches by.
 */
package com.valrinor.framework.view.picker.framework.entity;

/**
 * 描述：区县
 **/
public class County {
    private String areaId;
    private String areaName;

    public String getAreaId() {
        return areaId;
    }

    public String getAreaName() {
        return areaName;
    }

    @Override
    public String toString() {
        return areaName;
    }
}
