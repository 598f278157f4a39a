/*
 * Holds a city's id, name and list of counties, and prints as its name.
 */
package com.valrinor.framework.view.picker.framework.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：城市及其区县
 **/
public class City {
    private String areaId;
    private String areaName;
    /**
     * Starts empty and is returned directly, so counties are added through getCounties().
     */
    private List<County> counties = new ArrayList<>();

    public String getAreaId() {
        return areaId;
    }

    public String getAreaName() {
        return areaName;
    }

    public List<County> getCounties() {
        return counties;
    }

    @Override
    public String toString() {
        // Returns only the name, so a list that shows items through toString displays the city
        // name.
        return areaName;
    }
}
