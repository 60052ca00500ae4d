/*
 * Declares one contract: return a non-null map of React module metadata keyed by string.
 */
package app.modules;

import com.facebook.react.module.model.ReactModuleInfo;

import java.util.Map;

import org.jetbrains.annotations.NotNull;

public interface ModuleProvider {

    @NotNull
    Map<String, ReactModuleInfo> getModuleInfos();

}
