package com.cloud.fastpe;

import java.util.ArrayList;

public interface PaymentUserDao {
    void insertPaymentUser(PaymentUserList paymentUser);
    void deleteAllPaymentUsers();
    /**
     * Returns a raw ArrayList, so callers must cast each element.
     */
    ArrayList getAllPaymentUsers();

    z0.u_2 getAllPaymentUsersLiveData();
}
