package com.cloud.fastpe;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class RegionListCallable implements Callable {

    public final RegionDaoImpl regionDao;
    public final z0.s_2 statement;

    public RegionListCallable(RegionDaoImpl regionDaoImpl, z0.s_2 statement) {
        regionDao = regionDaoImpl;
        this.statement = statement;
    }

    @Override
    public final void finalize() {
        statement.y();
    }

    @Override
    public final Object call() {
        Cursor query = i5.u0_2.s(regionDao.database, statement);

        try {
            int idIndex = o3.a_2.k(query, "id");
            int nameIndex = o3.a_2.k(query, "name");
            int codeIndex = o3.a_2.k(query, "code");
            int zonesIndex = o3.a_2.k(query, "zones");
            ArrayList arrayList = new ArrayList(query.getCount());
            while (query.moveToNext()) {
                arrayList.add(
                        new RegionEntity(query.getInt(idIndex), query.isNull(nameIndex) ? null : query.getString(nameIndex),
                                query.isNull(codeIndex) ? null : query.getString(codeIndex),
                                query.isNull(zonesIndex) ? null : query.getString(zonesIndex)));
            }
            return arrayList;
        } finally {
            query.close();
        }
    }
}
