package com.cloud.fastpe;

import java.util.List;

/**
 * Subclassing with a concrete argument records List<UserSettingItem> as the generic superclass,
 * readable at runtime.
 */
class UserSettingTypeToken extends p6.a_2<List<UserSettingItem>> {
    public UserSettingTypeToken() {}
}
