/*
 * Gives ARouter a Gson-backed SerializationService, registered under RouteConfig.JSON_SERVICE,
 * that turns objects into JSON strings and back. Every method builds a fresh Gson, init does
 * nothing, and the class keeps no state.
 */
package com.priviro.bc_base.JsonService;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.priviro.bc_base.config.RouteConfig;
import com.google.gson.Gson;

import java.lang.reflect.Type;

@Route(path = RouteConfig.JSON_SERVICE)
public class JsonServiceImpl implements SerializationService {


    @Override
    public void init(Context context) {

    }

    @Override
    public <T> T json2Object(String input, Class<T> clazz) {
        return new Gson().fromJson(input,clazz);
    }

    @Override
    public String object2Json(Object instance) {
        return new Gson().toJson(instance);
    }

    @Override
    public <T> T parseObject(String input, Type clazz) {
        // Takes a Type rather than a Class, so a generic target such as a parameterized List keeps
        // its element type.
        return new Gson().fromJson(input,clazz);
    }
}
