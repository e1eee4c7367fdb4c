/*
 * Contract for storing, clearing and reading payment users, either as a list or as observable
 * LiveData.
 */
package com.cloud.fastpe;

import java.util.ArrayList;
import androidx.lifecycle.LiveData;

public interface PaymentUserDao {
    void insertPaymentUser(PaymentUserList paymentUser);
    void deleteAllPaymentUsers();
    ArrayList getAllPaymentUsers();

    LiveData getAllPaymentUsersLiveData();
}
