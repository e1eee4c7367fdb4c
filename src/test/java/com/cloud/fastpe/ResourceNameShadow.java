/*
 * Shadows Resources.getIdentifier for every test: it drops one leading '@' from the name and then
 * runs the real Resources code. For example, "@style/Theme.X" is looked up as "style/Theme.X".
 * Names without '@', and null, pass through unchanged.
 */
package com.cloud.fastpe;

import static org.robolectric.util.reflector.Reflector.reflector;

import android.content.res.Resources;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowResources;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

/**
 * Host fix for Robolectric: Android's getIdentifier accepts a leading '@' ("@style/Theme.X", as
 * every screen looks up its theme), Robolectric's port of the name parser does not.
 * Registered for all tests in robolectric.properties.
 */
@Implements(Resources.class)
public class ResourceNameShadow extends ShadowResources {
    /**
     * The Resources instance this shadow is attached to, used to call its real method.
     */
    @RealObject
    private Resources resources;

    @Implementation
    protected int getIdentifier(String name, String defType, String defPackage) {
        String plain = name != null && name.startsWith("@") ? name.substring(1) : name;
        // The reflector calls the unshadowed getIdentifier. Calling resources.getIdentifier here
        // would reach this shadow again and recurse.
        return reflector(ResourcesReflector.class, resources).getIdentifier(plain, defType, defPackage);
    }

    @ForType(Resources.class)
    interface ResourcesReflector {
        @Direct
        int getIdentifier(String name, String defType, String defPackage);
    }
}
