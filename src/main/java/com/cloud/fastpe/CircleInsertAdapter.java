package com.cloud.fastpe;

public final class CircleInsertAdapter extends z0.e_2 {
    public CircleInsertAdapter(CloudDatabase cloudDatabase) {
        super(cloudDatabase);
    }

    @Override
    public final String c() {
        return "INSERT OR ABORT INTO `circle_table` (`id`,`name`) VALUES (?,?)";
    }

    @Override
    public final void e(d1.f_2 statement, Object obj) {
        StringIntPair stringIntPair = (StringIntPair) obj;
        statement.q(1, (long) stringIntPair.number);
        String text = stringIntPair.text;
        if (text == null) {
            statement.i(2);
        } else {
            statement.w(text, 2);
        }
    }


}
