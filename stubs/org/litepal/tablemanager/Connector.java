/*
 * Stand-in for the LitePal ORM, which can't be had: opens the app's SQLite database as
 * assets/litepal.xml describes it (dbname, version, mapping classes) and makes one table per mapped
 * class, named by its simple name, with an "id" key and one column per field of a supported type.
 * A higher version adds the missing tables and columns.
 */
package org.litepal.tablemanager;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Xml;

import org.litepal.LitePal;
import org.litepal.annotation.Column;
import org.litepal.crud.LitePalSupport;
import org.xmlpull.v1.XmlPullParser;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class Connector {
    private static SQLiteOpenHelper helper;

    public static synchronized SQLiteDatabase getDatabase() {
        if (helper == null) {
            helper = open(LitePal.getContext());
        }
        return helper.getWritableDatabase();
    }

    private static SQLiteOpenHelper open(Context context) {
        String name = null;
        int version = 1;
        final List<Class<?>> classes = new ArrayList<>();
        try (InputStream in = context.getAssets().open("litepal.xml")) {
            XmlPullParser p = Xml.newPullParser();
            p.setInput(in, "UTF-8");
            for (int e = p.getEventType(); e != XmlPullParser.END_DOCUMENT; e = p.next()) {
                if (e != XmlPullParser.START_TAG) continue;
                String value = p.getAttributeValue(null, "value");
                switch (p.getName()) {
                    case "dbname": name = value; break;
                    case "version": version = Integer.parseInt(value.trim()); break;
                    case "mapping": classes.add(Class.forName(p.getAttributeValue(null, "class"), false, context.getClassLoader())); break;
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException("cannot read assets/litepal.xml", e);
        }
        if (name == null || name.isEmpty()) throw new IllegalStateException("litepal.xml names no dbname");
        if (!name.endsWith(".db")) name += ".db";
        return new SQLiteOpenHelper(context, name, null, version) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                for (Class<?> c : classes) db.execSQL(createTable(c));
            }

            // On upgrade this stub only creates missing tables and adds missing columns; LitePal
            // itself also drops tables and columns whose mapped classes or fields were removed, so
            // here stale tables and columns stay in the database with their data.
            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                for (Class<?> c : classes) {
                    db.execSQL(createTable(c));
                    Set<String> have = new HashSet<>();
                    try (Cursor cur = db.rawQuery("PRAGMA table_info(" + c.getSimpleName() + ")", null)) {
                        while (cur.moveToNext()) have.add(cur.getString(1).toLowerCase());
                    }
                    for (Map.Entry<String, String> col : columns(c).entrySet()) {
                        if (!have.contains(col.getKey().toLowerCase())) {
                            // SQLite can't add a UNIQUE column to an existing table
                            db.execSQL("alter table " + c.getSimpleName() + " add column " + col.getKey() + " "
                                    + col.getValue().replace(" unique", ""));
                        }
                    }
                }
            }
        };
    }

    private static String createTable(Class<?> c) {
        StringBuilder sql = new StringBuilder("create table if not exists ").append(c.getSimpleName())
                .append(" (id integer primary key autoincrement");
        for (Map.Entry<String, String> col : columns(c).entrySet()) {
            sql.append(", ").append(col.getKey()).append(' ').append(col.getValue());
        }
        return sql.append(')').toString();
    }

    /** Column name to type, from the instance fields of the class and its superclasses. */
    private static Map<String, String> columns(Class<?> c) {
        Map<String, String> cols = new LinkedHashMap<>();
        for (Class<?> k = c; k != null && k != Object.class && k != LitePalSupport.class; k = k.getSuperclass()) {
            for (Field f : k.getDeclaredFields()) {
                int m = f.getModifiers();
                String n = f.getName();
                if (Modifier.isStatic(m) || Modifier.isTransient(m) || f.isSynthetic() || n.contains("$")
                        || n.equalsIgnoreCase("id") || n.equalsIgnoreCase("_id") || cols.containsKey(n)) continue;
                String type = sqlType(f.getType());
                if (type == null) continue;
                Column column = f.getAnnotation(Column.class);
                cols.put(n, column != null && column.unique() ? type + " unique" : type);
            }
        }
        return cols;
    }

    private static String sqlType(Class<?> t) {
        if (t == String.class || t == char.class || t == Character.class) return "text";
        if (t == int.class || t == Integer.class || t == long.class || t == Long.class || t == short.class
                || t == Short.class || t == byte.class || t == Byte.class || t == boolean.class
                || t == Boolean.class || t == Date.class) return "integer";
        if (t == float.class || t == Float.class || t == double.class || t == Double.class) return "real";
        if (t == byte[].class) return "blob";
        return null;
    }
}
