package com.cloud.fastpe;

import android.database.Cursor;

import java.util.ArrayList;

/**
 * DAO for operator_table. Every read builds OperatorItem from the same seven columns.
 */
public final class OperatorDao_Impl implements ProductDao2
{
    public final z0.q_2 database;
    public final OperatorInsertAdapter insertionAdapter;
    public final OperatorDeleter clearStatement;

    public OperatorDao_Impl(CloudDatabase cloudDatabase)
    {
        this.database = cloudDatabase;
        insertionAdapter = new OperatorInsertAdapter(cloudDatabase);
        new OperatorDeleteStatement(cloudDatabase);
        new OperatorUpdater(cloudDatabase);
        clearStatement = new OperatorDeleter(cloudDatabase);
    }

    @Override  // com.cloud.fastpe.ProductDao2
    public final void deleteAll()
    {
        database.b();
        // The statement is taken before the try and returned to clearStatement in finally, after
        // k(). It is returned even if f() throws.
        final d1.f_2 deleteStatement = clearStatement.a();
        database.c();
        try
        {
            deleteStatement.f();
            database.n();
        }
        finally
        {
            database.k();
            clearStatement.d(deleteStatement);
        }
    }

    @Override  // com.cloud.fastpe.ProductDao2
    public final ArrayList findZones(final String s)
    {
        // The query has a single placeholder, and it is bound at index 1.
        final z0.s_2 statement = z0.s_2.s("SELECT * FROM operator_table WHERE operatortype = ?", 1);
        // A null type takes the i(1) path instead of w. Both target that same single parameter.
        if (s == null) {
            statement.i(1);
        }
        else {
            statement.w(s, 1);
        }
        database.b();
        final Cursor cursor = i5.u0_2.s(database, statement);
        try
        {
            final int columnIndex = o3.a_2.k(cursor, "id");
            final int nameIndex = o3.a_2.k(cursor, "name");
            final int operatorTypeIndex = o3.a_2.k(cursor, "operatortype");
            final int rechargeTypeIndex = o3.a_2.k(cursor, "rechargetype");
            final int rcTypeIndex = o3.a_2.k(cursor, "rctype");
            final int imageUrlIndex = o3.a_2.k(cursor, "imageurl");
            final int inputSetupIndex = o3.a_2.k(cursor, "inputsetup");
            // Presized to the row count. No match gives an empty list, never null.
            final ArrayList<OperatorItem> list = new ArrayList<OperatorItem>(cursor.getCount());
            while (cursor.moveToNext())
            {
                // rctype is read as an int: any non-zero value becomes true and 0 becomes false.
                // Text columns that are SQL NULL stay null.
                list.add(new OperatorItem(cursor.getInt(columnIndex), cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex), cursor.isNull(operatorTypeIndex) ? null : cursor.getString(operatorTypeIndex), cursor.isNull(rechargeTypeIndex) ? null : cursor.getString(rechargeTypeIndex), cursor.getInt(rcTypeIndex) != 0, cursor.isNull(imageUrlIndex) ? null : cursor.getString(imageUrlIndex), cursor.isNull(inputSetupIndex) ? null : cursor.getString(inputSetupIndex)));
            }
            return list;
        }
        finally
        {
            // The cursor is closed and statement.y() is called on every path, including when
            // mapping throws.
            cursor.close();
            statement.y();
        }
    }

    @Override  // com.cloud.fastpe.ProductDao2
    public final z0.u_2 createQuery()
    {
        final z0.s_2 statement = z0.s_2.s("SELECT * FROM operator_table ORDER BY id", 0);
        // Unlike getAll, this query orders by id. The statement is not released in this method.
        return database.e.b(new String[] { "operator_table" }, new CursorItemListCallable(this, statement));
    }

    @Override  // com.cloud.fastpe.ProductDao2
    public final void insert(final OperatorItem item)
    {
        database.b();
        database.c();
        try
        {
            // The insert runs inside the try, so k() in finally always follows c().
            insertionAdapter.f(item);
            database.n();
        }
        finally
        {
            database.k();
        }
    }

    @Override  // com.cloud.fastpe.ProductDao2
    public final ArrayList getAll()
    {
        // Ordered by operatortype, so operators of one type come out next to each other.
        final z0.s_2 statement = z0.s_2.s("SELECT * FROM operator_table ORDER BY operatortype", 0);
        database.b();
        final Cursor cursor = i5.u0_2.s(database, statement);
        try
        {
            final int columnIndex = o3.a_2.k(cursor, "id");
            final int nameIndex = o3.a_2.k(cursor, "name");
            final int operatorTypeIndex = o3.a_2.k(cursor, "operatortype");
            final int rechargeTypeIndex = o3.a_2.k(cursor, "rechargetype");
            final int rcTypeIndex = o3.a_2.k(cursor, "rctype");
            final int imageUrlIndex = o3.a_2.k(cursor, "imageurl");
            final int inputSetupIndex = o3.a_2.k(cursor, "inputsetup");
            final ArrayList<OperatorItem> list = new ArrayList<OperatorItem>(cursor.getCount());
            while (cursor.moveToNext())
            {
                list.add(new OperatorItem(cursor.getInt(columnIndex),
                                          cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex),
                                          cursor.isNull(operatorTypeIndex) ? null : cursor.getString(operatorTypeIndex),
                                          cursor.isNull(rechargeTypeIndex) ? null : cursor.getString(rechargeTypeIndex),
                                          cursor.getInt(rcTypeIndex) != 0,
                                          cursor.isNull(imageUrlIndex) ? null : cursor.getString(imageUrlIndex),
                                          cursor.isNull(inputSetupIndex) ? null : cursor.getString(inputSetupIndex)));
            }
            return list;
        }
        finally
        {
            cursor.close();
            statement.y();
        }
    }

    @Override  // com.cloud.fastpe.ProductDao2
    public final OperatorItem findByName(final String s)
    {
        // The same null or non-null binding rule as findZones applies to the name parameter.
        final z0.s_2 statement = z0.s_2.s("SELECT * FROM operator_table WHERE name = ?", 1);
        if (s == null) {
            statement.i(1);
        }
        else {
            statement.w(s, 1);
        }
        database.b();
        final Cursor cursor = i5.u0_2.s(database, statement);
        try
        {
            final int columnIndex = o3.a_2.k(cursor, "id");
            final int nameIndex = o3.a_2.k(cursor, "name");
            final int operatorTypeIndex = o3.a_2.k(cursor, "operatortype");
            final int rechargeTypeIndex = o3.a_2.k(cursor, "rechargetype");
            final int rcTypeIndex = o3.a_2.k(cursor, "rctype");
            final int imageUrlIndex = o3.a_2.k(cursor, "imageurl");
            final int inputSetupIndex = o3.a_2.k(cursor, "inputsetup");
            OperatorItem operatorItem = null;
            // Only the first row is read. With several rows of one name and no ORDER BY, which row
            // comes first is not fixed. No row gives null.
            if (cursor.moveToFirst()) {
                operatorItem = new OperatorItem(cursor.getInt(columnIndex), cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex), cursor.isNull(operatorTypeIndex) ? null : cursor.getString(operatorTypeIndex), cursor.isNull(rechargeTypeIndex) ? null : cursor.getString(rechargeTypeIndex), cursor.getInt(rcTypeIndex) != 0, cursor.isNull(imageUrlIndex) ? null : cursor.getString(imageUrlIndex), cursor.isNull(inputSetupIndex) ? null : cursor.getString(inputSetupIndex));
            }
            return operatorItem;
        }
        finally
        {
            cursor.close();
            statement.y();
        }
    }
}
