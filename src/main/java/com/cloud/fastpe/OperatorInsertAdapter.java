package com.cloud.fastpe;

/**
 * Binds one OperatorEntity to the INSERT below. Indexes 1 to 7 follow the column order in c(), so
 * reordering either side puts values in the wrong columns.
 */
public final class OperatorInsertAdapter extends z0.e_2 {
    @Override
    public final void e(d1.f_2 stmt, Object value) {
        OperatorEntity entity = (OperatorEntity) value;
        stmt.q(1, entity.id);
        String name = entity.name;
        if (name == null) {
            stmt.i(2);
        } else {
            stmt.w(name, 2);
        }
        String operatorType = entity.operatorType;
        if (operatorType == null) {
            stmt.i(3);
        } else {
            stmt.w(operatorType, 3);
        }
        String rechargeType = entity.rechargeType;
        if (rechargeType == null) {
            stmt.i(4);
        } else {
            stmt.w(rechargeType, 4);
        }
        // the boolean column is stored as 0 or 1
        stmt.q(5, entity.rcType ? 1L : 0L);
        String imageUrl = entity.imageUrl;
        if (imageUrl == null) {
            stmt.i(6);
        } else {
            stmt.w(imageUrl, 6);
        }
        String inputSetup = entity.inputSetup;
        if (inputSetup == null) {
            stmt.i(7);
        } else {
            stmt.w(inputSetup, 7);
        }
    }

    public OperatorInsertAdapter(CloudDatabase cloudDatabase) {
        super(cloudDatabase);
    }

    @Override
    public final String c() {
        // OR ABORT: a row that breaks a table constraint stops this statement instead of replacing
        // or skipping the row.
        return "INSERT OR ABORT INTO `operator_table` (`id`,`name`,`operatortype`,`rechargetype`,`rctype`,`imageurl`,`inputsetup`) VALUES (?,?,?,?,?,?,?)";
    }
}
