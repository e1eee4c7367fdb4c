/*
 * View model that writes PaymentUserList rows through a UserRepository built from the application.
 * insert and deleteAll each run a new UserRepository task on the repository's dao through execute.
 * add and clear only forward to those two.
 */
package com.cloud.fastpe;

import android.app.Application;

public final class PaymentUserViewModel extends androidx.lifecycle.AndroidViewModel {
    public UserRepository repository;

    public PaymentUserViewModel(Application application) {
        super(application);
        this.repository = new UserRepository(application);
    }

    public final void insert(PaymentUserList listItem) {
        UserRepository userRepository = this.repository;
        // getClass() throws if repository is null, before dao is read.
        userRepository.getClass();
        new UserRepository.InsertTask(userRepository.dao).execute(new PaymentUserList[]{listItem});
    }

    public final void deleteAll() {
        UserRepository userRepository = this.repository;
        userRepository.getClass();
        new UserRepository.DeleteAllTask(userRepository.dao).execute(new Void[0]);
    }

    public final void clear() {
        deleteAll();
    }

    public final void add(PaymentUserList listItem) {
        insert(listItem);
    }
}
