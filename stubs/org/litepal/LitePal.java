// Stand-in for LitePal (not served by Maven Central): a table per model class (named after the
// class, created on first use from its fields plus an id key) in the app's SQLite database.
package org.litepal;

import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class LitePal {
    private static SQLiteDatabase db;
    private static final Set<String> tables = new HashSet<>();

    public static synchronized void initialize(Context context) {
        if (db != null) {
            db.close();
        }
        // The database name is fixed here, whereas LitePal takes the database name, version and
        // mapped classes from assets/litepal.xml.
        db = context.openOrCreateDatabase("litepal.db", Context.MODE_PRIVATE, null);
        tables.clear();
    }

    public static FluentQuery where(String... conditions) {
        return new FluentQuery(conditions);
    }

    public static int count(Class<?> type) {
        try (Cursor c = db(type).rawQuery("SELECT COUNT(*) FROM " + type.getSimpleName(), null)) {
            return c.moveToFirst() ? c.getInt(0) : 0;
        }
    }

    /** The fields stored as columns: non-static, non-transient ones of the supported types. */
    private static List<Field> columns(Class<?> type) {
        List<Field> list = new ArrayList<>();
        for (Class<?> k = type; k != null && k != Object.class; k = k.getSuperclass()) {
            for (Field f : k.getDeclaredFields()) {
                int m = f.getModifiers();
                if (!Modifier.isStatic(m) && !Modifier.isTransient(m) && !f.isSynthetic()
                        && sqlType(f.getType()) != null) {
                    f.setAccessible(true);
                    list.add(f);
                }
            }
        }
        return list;
    }

    /**
     * LitePal also stores boxed numbers, Date, short and char fields, but such fields get no
     * column here and are skipped silently.
     */
    private static String sqlType(Class<?> t) {
        if (t == String.class) return "TEXT";
        if (t == int.class || t == long.class || t == boolean.class) return "INTEGER";
        if (t == float.class || t == double.class) return "REAL";
        return null;
    }

    /** The open database, with the table of the given class created if missing. */
    private static synchronized SQLiteDatabase db(Class<?> type) {
        if (db == null) throw new IllegalStateException("LitePal.initialize(context) was not called");
        String name = type.getSimpleName();
        if (tables.add(name)) {
            // An existing table keeps its columns here, whereas LitePal alters its tables when the
            // version in litepal.xml is raised.
            StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS " + name
                    + " (id INTEGER PRIMARY KEY AUTOINCREMENT");
            for (Field f : columns(type)) {
                if (!f.getName().equalsIgnoreCase("id")) {
                    sql.append(", ").append(f.getName()).append(' ').append(sqlType(f.getType()));
                }
            }
            db.execSQL(sql.append(')').toString());
        }
        return db;
    }

    /** Inserts the model's column fields as a new row (used by LitePalSupport.save). */
    public static boolean insert(Object model) {
        Class<?> type = model.getClass();
        List<Field> fields = new ArrayList<>();
        StringBuilder cols = new StringBuilder();
        StringBuilder marks = new StringBuilder();
        for (Field f : columns(type)) {
            if (f.getName().equalsIgnoreCase("id")) continue;
            cols.append(fields.isEmpty() ? "" : ", ").append(f.getName());
            marks.append(fields.isEmpty() ? "?" : ", ?");
            fields.add(f);
        }
        String sql = "INSERT INTO " + type.getSimpleName()
                + (fields.isEmpty() ? " DEFAULT VALUES" : " (" + cols + ") VALUES (" + marks + ")");
        try (SQLiteStatement st = db(type).compileStatement(sql)) {
            for (int i = 0; i < fields.size(); i++) {
                DatabaseUtils.bindObjectToProgram(st, i + 1, fields.get(i).get(model));
            }
            // The new row id is not written back to the model here, unlike LitePal's save, which
            // records it for getBaseObjId.
            return st.executeInsert() != -1;
        } catch (IllegalAccessException e) {
            return false;
        }
    }

    static <T> List<T> find(Class<T> type, String[] conditions, int limit) {
        String sql = "SELECT * FROM " + type.getSimpleName();
        String[] args = null;
        if (conditions != null && conditions.length > 0) {
            sql += " WHERE " + conditions[0];
            args = new String[conditions.length - 1];
            System.arraycopy(conditions, 1, args, 0, args.length);
        }
        // Rows here always come in id order, whereas LitePal adds no ORDER BY unless order() is
        // called.
        sql += " ORDER BY id" + (limit >= 0 ? " LIMIT " + limit : "");
        List<Field> fields = columns(type);
        ArrayList<T> result = new ArrayList<>();
        try (Cursor c = db(type).rawQuery(sql, args)) {
            while (c.moveToNext()) {
                T item = type.getDeclaredConstructor().newInstance();
                for (Field f : fields) {
                    int i = c.getColumnIndex(f.getName());
                    if (i >= 0) set(item, f, c, i);
                }
                result.add(item);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return result;
    }

    private static void set(Object item, Field f, Cursor c, int i) throws IllegalAccessException {
        Class<?> t = f.getType();
        if (t == String.class) f.set(item, c.getString(i));
        else if (t == int.class) f.setInt(item, c.getInt(i));
        else if (t == long.class) f.setLong(item, c.getLong(i));
        else if (t == boolean.class) f.setBoolean(item, c.getInt(i) != 0);
        else if (t == float.class) f.setFloat(item, c.getFloat(i));
        else f.setDouble(item, c.getDouble(i));
    }
}
