/*
 * Gson type token for turning a JSON array into List<UserListItem>.
 */
package com.cloud.fastpe;

import java.util.List;
import com.google.gson.reflect.TypeToken;

class UserListType extends TypeToken<List<UserListItem>> {
    public UserListType() {
    }
}
