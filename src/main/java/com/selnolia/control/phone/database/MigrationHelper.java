/*
 * Rebuilds greenDAO tables after a schema change while keeping their rows. For each DAO class it
 * copies the columns shared by the old table and the entity into a NAME_TEMP table. It then drops
 * and recreates the real table from the DAO's current definition, copies the rows back and drops
 * the temp table. Between drop and restore the temp copy is the only place the data lives, so this
 * order matters. migrate, update and updateIfExist differ in which tables they drop and recreate
 * and in how a missing table is handled.
 */
package com.selnolia.control.phone.database;

import android.database.Cursor;
import android.text.TextUtils;
import android.util.Log;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.internal.DaoConfig;

public class MigrationHelper {

    private static final String CONVERSION_CLASS_NOT_FOUND_EXCEPTION =
            "MIGRATION HELPER - CLASS DOESN'T MATCH WITH THE CURRENT PARAMETERS";
    /**
     * Create table.
     *
     * @param database the sqlite database
     * @param daoClass the dao class
     */
    private static void createTable(Database database, Class<? extends AbstractDao<?, ?>> daoClass) {
        // Calls the DAO class's static createTable(Database, boolean) by reflection with a null
        // target; true asks greenDAO for IF NOT EXISTS. Any reflection failure is printed and
        // swallowed, so a class without that method is skipped without notice.
        try {
            Method createTable = daoClass.getDeclaredMethod("createTable", Database.class, boolean.class);
            createTable.invoke(null, database, true);
        } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException
                e) {
            e.printStackTrace();
        }
    }

    /**
     * Create tables.
     *
     * @param database the sqlite database
     * @param daoClass the dao class
     */
    @SafeVarargs
    private static void createTables(Database database, Class<? extends AbstractDao<?, ?>>...
            daoClass) {
        for (Class<? extends AbstractDao<?, ?>> clazz : daoClass) {
            try {
                Method createTable = clazz.getDeclaredMethod("createTable", Database.class,
                        boolean.class);
                createTable.invoke(null, database, true);
            } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException
                    e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Drop table.
     *
     * @param db       the sqlite database
     * @param daoClass the dao class
     */
    private static void dropTable(Database db, Class<? extends AbstractDao<?, ?>> daoClass) {
        try {
            // Reflectively calls the DAO's static dropTable with true, which in greenDAO adds IF
            // EXISTS so a missing table is not an error; failures are printed and ignored.
            Method dropTable = daoClass.getDeclaredMethod("dropTable", Database.class, boolean.class);
            dropTable.invoke(null, db, true);
        } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException
                e) {
            e.printStackTrace();
        }
    }

    // region TABLES MANAGEMENT

    /**
     * Drop tables.
     *
     * @param db       the sqlite database
     * @param daoClass the dao class
     */
    @SafeVarargs
    private static void dropTables(Database db, Class<? extends AbstractDao<?, ?>>... daoClass) {
        // Drops each listed table in turn; a failure for one class is printed and the loop goes on
        // to the next.
        for (Class<? extends AbstractDao<?, ?>> clazz : daoClass) {
            try {
                Method dropTable = clazz.getDeclaredMethod("dropTable", Database.class, boolean.class);
                dropTable.invoke(null, db, true);
            } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Generate temp table.
     *
     * @param db        the sqlite database
     * @param daoConfig the dao config
     */
    private static void generateTempTable(Database db, DaoConfig daoConfig) {
        String tableName = daoConfig.tablename;
        // The temp name is the table name plus _TEMP; restoreData derives the same name, so the
        // two must stay in step.
        String tempTableName = daoConfig.tablename.concat("_TEMP");
        ArrayList<String> properties = new ArrayList<>();

        StringBuilder createTableStringBuilder = new StringBuilder();

        createTableStringBuilder.append("CREATE TABLE ").append(tempTableName).append(" (");
        String splitString = "";
        // Only entity properties that already exist as columns in the old table go into the temp
        // table, so removed properties are lost and new ones are filled later by restoreData.
        // Example: entity columns _id (a Long primary key), NAME and PORT over an old table with
        // _id and NAME give CREATE TABLE T_TEMP (_id INTEGER PRIMARY KEY,NAME TEXT); and only
        // those two are copied.
        for (int j = 0; j < daoConfig.properties.length; j++) {
            String columnName = daoConfig.properties[j].columnName;
            if (getColumns(db, tableName).contains(columnName)) {
                properties.add(columnName);
                String type = getTypeByClass(daoConfig.properties[j].type);
                createTableStringBuilder.append(splitString)
                        .append(columnName)
                        .append(" ")
                        .append(type);
                if (daoConfig.properties[j].primaryKey) {
                    createTableStringBuilder.append(" PRIMARY KEY");
                }
                // The comma is set only after the first column is written, so the column list
                // never starts with a separator.
                splitString = ",";
            }
        }
        createTableStringBuilder.append(");");
        db.execSQL(createTableStringBuilder.toString());

        // Uses the same column list in INSERT and SELECT so values land in matching positions.
        String insertTableStringBuilder = "INSERT INTO " + tempTableName + " (" +
                TextUtils.join(",", properties) +
                ") SELECT " +
                TextUtils.join(",", properties) +
                " FROM " + tableName + ";";
        db.execSQL(insertTableStringBuilder);
    }

    /**
     * Generate temp tables.
     *
     * @param db          the sqlite database
     * @param daoClasses the dao classes
     */
    @SafeVarargs
    private static void generateTempTables(Database db, Class<? extends AbstractDao<?, ?>>...
            daoClasses) {
        for (Class<? extends AbstractDao<?, ?>> daoClass : daoClasses) {
            DaoConfig daoConfig = new DaoConfig(db, daoClass);

            generateTempTable(db, daoConfig);
        }
    }

    // endregion

    /**
     * Gets columns.
     *
     * @param db        the sqlite database
     * @param tableName the table name
     * @return the columns
     */
    private static List<String> getColumns(Database db, String tableName) {
        List<String> columns = new ArrayList<>();
        Cursor cursor = null;
        try {
            // One row is enough because the cursor's column names come from the query itself, so
            // even an empty table yields its full column list.
            cursor = db.rawQuery("SELECT * FROM " + tableName + " limit 1", null);
            if (null != cursor) {
                columns = new ArrayList<>(Arrays.asList(cursor.getColumnNames()));
            }
        } catch (Exception e) {
            // A missing table or failed query is logged and an empty list returned, which callers
            // read as a table with no columns.
            Log.v(tableName, e.getMessage(), e);
            e.printStackTrace();
        } finally {
            if (null != cursor) {
                cursor.close();
            }
        }
        return columns;
    }

    /**
     * Gets type by class.
     *
     * @param type the type
     * @return the type by class
     */
    private static String getTypeByClass(Class<?> type) {
        // Maps a Java property type to the SQLite type used in the temp table, matching on the
        // class name so primitives and their wrappers get the same type; for example int and
        // java.lang.Long both give INTEGER.
        switch (type.getName()) {
            case "java.lang.String":
                return "TEXT";
            case "int":
            case "java.lang.Integer":
            case "long":
            case "java.lang.Long":
            case "short":
            case "java.lang.Short":
                return "INTEGER";
            case "float":
            case "double":
            case "java.lang.Float":
            case "java.lang.Double":
                return "DOUBLE";
            case "boolean":
            case "java.lang.Boolean":
                return "BOOLEAN";
            default:
                // Any other class, such as byte[] or java.util.Date, is logged and stored as TEXT,
                // so this method never returns null.
                Log.w("MigrationHelper", "getTypeByClass: " +
                        CONVERSION_CLASS_NOT_FOUND_EXCEPTION + " - Class: " + type.toString());
                return "TEXT";
        }
    }

    /**
     * Migrate.
     *
     * @param db          the sqlite database
     * @param daoClasses the dao classes
     */
    @SafeVarargs
    public static void migrate(Database db, Class<? extends AbstractDao<?, ?>>... daoClasses) {
        generateTempTables(db, daoClasses);

        // DaoMaster drops and recreates every entity table it knows, not only the listed ones, so
        // a table whose DAO is not passed loses its rows. Creation passes false (no IF NOT EXISTS)
        // and so depends on the drop having removed each table.
        DaoMaster.dropAllTables(db, true);
        DaoMaster.createAllTables(db, false);

        restoreData(db, daoClasses);
    }

    /**
     * Restore data.
     *
     * @param db          the sqlite database
     * @param daoClasses the dao classes
     */
    @SafeVarargs
    private static void restoreData(Database db, Class<? extends AbstractDao<?, ?>>... daoClasses) {
        for (Class<? extends AbstractDao<?, ?>> daoClass : daoClasses) {
            DaoConfig daoConfig = new DaoConfig(db, daoClass);

            String tableName = daoConfig.tablename;
            String tempTableName = daoConfig.tablename.concat("_TEMP");

            ArrayList<String> properties = new ArrayList<>();
            ArrayList<String> propertiesForSelect = new ArrayList<>();

            for (int j = 0; j < daoConfig.properties.length; j++) {
                String columnName = daoConfig.properties[j].columnName;

                // Builds the column list from the current entity, taking each value from the temp
                // table where that column survived.
                if (getColumns(db, tempTableName).contains(columnName)) {
                    properties.add(columnName);
                    propertiesForSelect.add(columnName);
                } else {
                    // A property new to the schema gets a literal 0 when its SQLite type is
                    // INTEGER, DOUBLE or BOOLEAN; a new TEXT column is left out of the INSERT and
                    // takes the column default. Example: a new int AGE gives INSERT INTO T
                    // (_id,NAME,AGE) SELECT _id,NAME,0 as AGE FROM T_TEMP;
                    String type = getTypeByClass(daoConfig.properties[j].type);
                    if(null != type && (type.equals("INTEGER") || type.equals("DOUBLE") || type.equals("BOOLEAN"))) {
                        properties.add(columnName);
                        propertiesForSelect.add("0 as " + columnName);
                    }
                }
            }

            String insertTableStringBuilder = "INSERT INTO " + tableName + " (" +
                    TextUtils.join(",", properties) +
                    ") SELECT " +
                    TextUtils.join(",", propertiesForSelect) +
                    " FROM " + tempTableName + ";";
            db.execSQL(insertTableStringBuilder);

            // The temp table is dropped only after the copy; if the INSERT throws, execSQL does
            // not return and the temp table remains.
            String dropTableStringBuilder = "DROP TABLE " + tempTableName;
            db.execSQL(dropTableStringBuilder);
        }
    }

    /**
     * Restore data.
     *
     * @param db the sqlite database
     * @param daoConfig      the dao config
     */
    private static void restoreData(Database db, DaoConfig daoConfig) {
        // Single-table form of restoreData used by updateIfExist, with the same rules for copied
        // and zero-filled columns.
        String tableName = daoConfig.tablename;
        String tempTableName = daoConfig.tablename.concat("_TEMP");

        ArrayList<String> properties = new ArrayList<>();
        ArrayList<String> propertiesForSelect = new ArrayList<>();

        for (int j = 0; j < daoConfig.properties.length; j++) {
            String columnName = daoConfig.properties[j].columnName;

            if (getColumns(db, tempTableName).contains(columnName)) {
                properties.add(columnName);
                propertiesForSelect.add(columnName);
            } else {
                String type = getTypeByClass(daoConfig.properties[j].type);
                if(null != type && (type.equals("INTEGER") || type.equals("DOUBLE") || type.equals("BOOLEAN"))) {
                    properties.add(columnName);
                    propertiesForSelect.add("0 as " + columnName);
                }
            }
        }

        String insertTableStringBuilder = "INSERT INTO " + tableName + " (" +
                TextUtils.join(",", properties) +
                ") SELECT " +
                TextUtils.join(",", propertiesForSelect) +
                " FROM " + tempTableName + ";";
        db.execSQL(insertTableStringBuilder);

        String dropTableStringBuilder = "DROP TABLE " + tempTableName;
        db.execSQL(dropTableStringBuilder);
    }

    /**
     * Checks whether a table exists.
     *
     * @param db        the source db
     * @param tableName the table name
     * @return 是否存在该表
     */
    public static boolean tabbleIsExist(Database db, String tableName) {
        boolean result = false;
        // A null name is reported as absent without querying.
        if (tableName == null) {
            return false;
        }
        Cursor cursor = null;
        try {
            String sql = "select count(*) as c from Sqlite_master where type ='table' and name = ?";
            // The name is trimmed and bound as a parameter; the count of sqlite_master rows of
            // type 'table' is nonzero only when such a table exists.
            cursor = db.rawQuery(sql, new String[]{tableName.trim()});
            if (cursor.moveToNext()) {
                int count = cursor.getInt(0);
                if (count > 0) {
                    result = true;
                }
            }
        } catch (Exception e) {
            // Any query failure falls through to false, the same answer as for a missing table.
            e.printStackTrace();
        } finally {
            if (null != cursor) {
                cursor.close();
            }
        }
        return result;
    }

    /**
     * Update.
     *
     * @param db          the sqlite database
     * @param daoClasses the dao classes
     */
    @SafeVarargs
    public static void update(Database db, Class<? extends AbstractDao<?, ?>>... daoClasses) {
        // Unlike migrate, drops and recreates only the listed tables, passing true for IF EXISTS
        // and IF NOT EXISTS; each listed table is expected to exist already, since a temp table is
        // built from it.
        generateTempTables(db, daoClasses);
        dropTables(db, daoClasses);
        createTables(db, daoClasses);
        restoreData(db, daoClasses);
    }

    /**
     * Update.
     *
     * @param db       the source db
     * @param daoClass the dao classes
     */
    @SafeVarargs
    public static void updateIfExist(Database db, Class<? extends AbstractDao<?, ?>>... daoClass) {
        // Handles each class on its own: an existing table goes through temp copy, drop, create
        // and restore, while a table not yet in the database is only created, so a DAO new to the
        // schema gets an empty table instead of a copy from a table that is not there.
        for (Class<? extends AbstractDao<?, ?>> clazz : daoClass) {
            DaoConfig daoConfig = new DaoConfig(db, clazz);
            if(tabbleIsExist(db, daoConfig.tablename)) {
                generateTempTable(db, daoConfig);
                dropTable(db, clazz);
                createTable(db, clazz);
                restoreData(db, daoConfig);
            } else {
                createTable(db, clazz);
            }
        }
    }
}
