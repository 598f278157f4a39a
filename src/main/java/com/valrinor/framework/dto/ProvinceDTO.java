package com.valrinor.framework.dto;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.valrinor.framework.view.picker.framework.entity.Province;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：省市区数据。parseAreaJson 解析 assets/province.json 并保存，getProvinces 取出
 **/
public class ProvinceDTO {
    private static List<Province> provinces = new ArrayList<>();

    /**
     * @param json 省份数组：[{areaId, areaName, cities: [{areaId, areaName, counties: [{areaId, areaName}]}]}]
     * @return 解析出的省份（同时保存供 getProvinces 使用）
     */
    public static List<Province> parseAreaJson(String json) {
        List<Province> parsed = new Gson().fromJson(json, new TypeToken<List<Province>>() {
        }.getType());
        provinces = parsed == null ? new ArrayList<>() : parsed;
        return provinces;
    }

    public static List<Province> getProvinces() {
        return provinces;
    }
}
