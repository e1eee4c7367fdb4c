/*
 * Closes whatever database CloudDatabase holds in its private static instance field, reached by
 * reflection, and then sets that field to null.
 */
package com.cloud.fastpe;

import java.lang.reflect.Field;

/**
 * Robolectric gives every test a new Application, while CloudDatabase keeps one instance per
 * process (here: per test JVM). Closing and forgetting it after a test lets the next test open its
 * own empty database instead of the previous test's rows.
 */
public final class CloudDatabaseReset {
    private CloudDatabaseReset() {
    }

    public static void reset() throws Exception {
        Field field = CloudDatabase.class.getDeclaredField("instance");
        field.setAccessible(true);
        CloudDatabase database = (CloudDatabase) field.get(null);
        // The field is null when no test has opened the database yet, so there is nothing to
        // close; it is still set to null below.
        if (database != null) {
            database.close();
        }
        field.set(null, null);
    }
}
