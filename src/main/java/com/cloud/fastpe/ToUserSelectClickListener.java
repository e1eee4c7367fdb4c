/*
 * Returns the picked user's ID from the user list screen to whichever screen launched it for a
 * result, and closes the list.
 */
package com.cloud.fastpe;

import android.content.Intent;
import android.view.View;

public final class ToUserSelectClickListener implements View.OnClickListener {

    public final ToUserListActivity.UserListAdapter owner;

    public final ToUserListActivity.UserListAdapter.UserViewHolder holder;

    public ToUserSelectClickListener(ToUserListActivity.UserListAdapter adapter, ToUserListActivity.UserListAdapter.UserViewHolder holder) {
        this.owner = adapter;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        Intent data = new Intent();
        // The ID is read from the row's displayed text view, not from the underlying list item.
        data.putExtra("result", holder.userIdText.getText().toString());
        // -1 is Activity.RESULT_OK. The ID travels under the key "result".
        owner.activity.setResult(-1, data);
        owner.activity.finish();
    }
}
