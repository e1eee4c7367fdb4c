package com.cloud.fastpe;

import android.database.Cursor;

import java.util.ArrayList;

/**
 * Menu storage over menulist_table. Each write sits between a begin call and a closing call, and
 * the closing call runs in finally.
 */
public final class MenuDaoImpl implements PagedReportSource {
    public final z0.q_2 db;
    public final MenuInsertAdapter insertAdapter;
    public final MenuListDeleteStatement clearAdapter;

    @Override
    public final z0.u_2 getDataSource() {
        z0.s_2 roomQuery = z0.s_2.s("SELECT * FROM menulist_table ORDER BY id", 0);
        return db.e.b(new String[]{"menulist_table"}, new ImageGalleryQueryCallable(this, roomQuery));
    }

    @Override
    public final void reload() {
        db.b();
        // Taken before the transaction and handed back in finally, so it is returned even when
        // execution throws.
        d1.f_2 statement = clearAdapter.a();
        db.c();
        try {
            statement.f();
            db.n();
        } finally {
            db.k();
            clearAdapter.d(statement);
        }
    }

    @Override
    public final void setCallback(MenuItem2 item) {
        db.b();
        db.c();
        try {
            insertAdapter.f(item);
            db.n();
        } finally {
            db.k();
        }
    }

    public MenuDaoImpl(CloudDatabase cloudDatabase) {
        this.db = cloudDatabase;
        this.insertAdapter = new MenuInsertAdapter(cloudDatabase);
        new MenuDeleteAdapter(cloudDatabase);
        new MenuListUpdateAdapter(cloudDatabase);
        this.clearAdapter = new MenuListDeleteStatement(cloudDatabase);
    }

    @Override
    public final ArrayList getItems() {
        z0.s_2 roomQuery = z0.s_2.s("SELECT * FROM menulist_table ORDER BY id", 0);
        db.b();
        Cursor cursor = i5.u0_2.s(db, roomQuery);
        try {
            int idIndex = o3.a_2.k(cursor, "id");
            int nameIndex = o3.a_2.k(cursor, "name");
            int titleIndex = o3.a_2.k(cursor, "title");
            int imageUrlIndex = o3.a_2.k(cursor, "imageurl");
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                int id = cursor.getInt(idIndex);
                String imageUrl = null;
                String name = cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex);
                String title = cursor.isNull(titleIndex) ? null : cursor.getString(titleIndex);
                if (!cursor.isNull(imageUrlIndex)) {
                    imageUrl = cursor.getString(imageUrlIndex);
                }
                arrayList.add(new MenuItem2(id, name, title, imageUrl));
            }
            return arrayList;
        } finally {
            cursor.close();
            roomQuery.y();
        }
    }
}
