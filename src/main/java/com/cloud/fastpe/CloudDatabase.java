/*
 * getInstance builds the Room database on first use and returns that object on every later call.
 * The abstract getters are implemented in CloudDatabase_Impl, which Room locates by the class name
 * plus _Impl.
 */
package com.cloud.fastpe;

import android.app.Application;

import androidx.room.Room;
import androidx.room.RoomDatabase;

/**
 * The app's local database: the saved login, the settings row and the lists the login and
 * dashboard responses refill. One instance per process; Room builds the hand-written
 * CloudDatabase_Impl.
 */
public abstract class CloudDatabase extends RoomDatabase {
    /**
     * volatile makes a fully built database visible to threads doing the unlocked first check.
     */
    private static volatile CloudDatabase instance;

    /**
     * The application passed in is used only on the first call; later calls ignore it.
     */
    public static CloudDatabase getInstance(Application application) {
        if (instance == null) {
            synchronized (CloudDatabase.class) {
                // Checked again under the lock because another thread may have built the instance
                // while this one waited.
                if (instance == null) {
                    // Every table but the saved login is a cache, so a schema change drops them.
                    instance = Room.databaseBuilder(application, CloudDatabase.class, "cloud_database")
                            .fallbackToDestructiveMigration()
                            .build();
                }
            }
        }
        return instance;
    }

    /** circle_table */
    public abstract RecordSource getCircleDao();

    /** cloudappsetting_table */
    public abstract AppSettingsDao getAppSettingsDao();

    /** imagegallerylist_table */
    public abstract ReportDataSource2 getImageGalleryDao();

    /** menulist_table */
    public abstract PagedReportSource getMenuDao();

    /** operator_table */
    public abstract ProductDao2 getOperatorDao();

    /** paymentrequestuserlist_table */
    public abstract ReportDataSource getPaymentRequestUserDao();

    /** paymentuserlist_table */
    public abstract PaymentUserDao getPaymentUserDao();

    /** product_table */
    public abstract ReportDao getProductDao();

    /** region_table */
    public abstract ProductDao getRegionDao();

    /** user_table */
    public abstract UserDao getUserDao();
}
