package com.cloud.fastpe;

import android.database.Cursor;

import java.util.ArrayList;

public final class RegionDaoImpl implements ProductDao {

    public final z0.q_2 database;
    public final RegionInsertStatement __insertionAdapterOfRegionEntity;
    public final RegionDeleteAllStatement deleteAdapter;

    @Override
    public final void deleteAll() {
        database.b();
        d1.f_2 acquire = deleteAdapter.a();
        database.c();
        try {
            acquire.f();
            database.n();
        } finally {
            database.k();
            deleteAdapter.d(acquire);
        }
    }

    @Override
    public final z0.u_2 observeAll() {
        return database.e.b(new String[]{"region_table"}, new RegionListCallable(this, z0.s_2.s("SELECT * FROM region_table ORDER BY id", 0)));
    }

    @Override
    public final ArrayList getAll() {
        z0.s_2 statement = z0.s_2.s("SELECT * FROM region_table ORDER BY id", 0);
        database.b();
        Cursor cursor = i5.u0_2.s(database, statement);
        try {
            int idIndex = o3.a_2.k(cursor, "id");
            int nameIndex = o3.a_2.k(cursor, "name");
            int codeIndex = o3.a_2.k(cursor, "code");
            int zonesIndex = o3.a_2.k(cursor, "zones");
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                arrayList.add(
                        new RegionEntity(cursor.getInt(idIndex), cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex),
                                cursor.isNull(codeIndex) ? null : cursor.getString(codeIndex),
                                cursor.isNull(zonesIndex) ? null : cursor.getString(zonesIndex)));
            }
            return arrayList;
        } finally {
            cursor.close();
            statement.y();
        }
    }

    @Override
    public final RegionEntity findByName(String str) {
        RegionEntity regionEntity;
        z0.s_2 statement = z0.s_2.s("SELECT * FROM region_table WHERE name = ?", 1);
        if (str == null) {
            statement.i(1);
        } else {
            statement.w(str, 1);
        }
        database.b();
        Cursor cursor = i5.u0_2.s(database, statement);
        try {
            int idIndex = o3.a_2.k(cursor, "id");
            int nameIndex = o3.a_2.k(cursor, "name");
            int codeIndex = o3.a_2.k(cursor, "code");
            int zonesIndex = o3.a_2.k(cursor, "zones");
            if (cursor.moveToFirst()) {
                regionEntity = new RegionEntity(cursor.getInt(idIndex), cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex),
                        cursor.isNull(codeIndex) ? null : cursor.getString(codeIndex),
                        cursor.isNull(zonesIndex) ? null : cursor.getString(zonesIndex));
            } else {
                regionEntity = null;
            }
            return regionEntity;
        } finally {
            cursor.close();
            statement.y();
        }
    }

    @Override
    public final void insert(RegionEntity regionEntity) {
        database.b();
        database.c();
        try {
            __insertionAdapterOfRegionEntity.f(regionEntity);
            database.n();
        } finally {
            database.k();
        }
    }

    public RegionDaoImpl(CloudDatabase cloudDatabase) {
        database = cloudDatabase;
        __insertionAdapterOfRegionEntity = new RegionInsertStatement(cloudDatabase);
        new RegionDeleteAdapter(cloudDatabase);
        new RegionUpdateAdapter(cloudDatabase);
        deleteAdapter = new RegionDeleteAllStatement(cloudDatabase);
    }
}
