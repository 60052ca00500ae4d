package app.modules;

import com.facebook.react.module.model.ReactModuleInfo;

import java.util.Map;

import annotations.NeverNull;

public interface ModuleProvider {

    /**
     * Implementations must return a map, empty rather than null when there are no modules.
     */
    @NeverNull
    Map<String, ReactModuleInfo> getModuleInfos();

}
