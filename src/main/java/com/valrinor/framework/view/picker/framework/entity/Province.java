/*
 * Holds a province's id, name and list of cities. toString returns the name, which the picker
 * shows and matches against. getCities returns the held list itself rather than a copy, so changes
 * to it reach the picker.
 */
package com.valrinor.framework.view.picker.framework.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：省份及其城市
 **/
public class Province {
    private String areaId;
    private String areaName;
    private List<City> cities = new ArrayList<>();

    public String getAreaId() {
        return areaId;
    }

    public String getAreaName() {
        return areaName;
    }

    public List<City> getCities() {
        return cities;
    }

    @Override
    public String toString() {
        return areaName;
    }
}
