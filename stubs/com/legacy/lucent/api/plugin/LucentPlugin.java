// Stand-in for Lucent's LucentPlugin: marks a class that Lucent instantiates as a plug-in.
package com.legacy.lucent.api.plugin;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface LucentPlugin {
}
