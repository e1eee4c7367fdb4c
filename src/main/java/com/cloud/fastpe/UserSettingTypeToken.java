/*
 * Gson type token letting a JSON array deserialize as List<UserSettingItem>.
 */
package com.cloud.fastpe;

import java.util.List;
import com.google.gson.reflect.TypeToken;

class UserSettingTypeToken extends TypeToken<List<UserSettingItem>> {
    public UserSettingTypeToken() {}
}
