/*
 * Returns the tapped user's name text to whatever started the user list, then closes the list.
 */
package com.cloud.fastpe;

import android.content.Intent;
import android.view.View;

public final class UserSelectResultClickListener implements View.OnClickListener {
    public final UserListActivity.UserListAdapter holder;
    public final UserListActivity.UserListAdapter.UserViewHolder item;

    public UserSelectResultClickListener(UserListActivity.UserListAdapter userListAdapter, UserListActivity.UserListAdapter.UserViewHolder userViewHolder) {
        this.holder = userListAdapter;
        this.item = userViewHolder;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Intent intent = new Intent();
        // The value is read from the row's displayed label and returned under the extra key
        // "result".
        intent.putExtra("result", this.item.userNameLabel.getText().toString());
        // -1 is RESULT_OK. The result must be set before finish() for the caller to receive it.
        this.holder.activity.setResult(-1, intent);
        this.holder.activity.finish();
    }
}
