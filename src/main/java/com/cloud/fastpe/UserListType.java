package com.cloud.fastpe;

import java.util.List;

/**
 * Empty subclass whose generic supertype records List<UserListItem>.
 */
class UserListType extends p6.a_2<List<UserListItem>> {
    public UserListType() {
    }
}
