/* Stand-in for the IM SDK (io.rong.imkit), which can't be had: the registered input-bar extension modules. */
package io.rong.imkit;

import java.util.ArrayList;
import java.util.List;

public class RongExtensionManager {
    private static final RongExtensionManager INSTANCE = new RongExtensionManager();
    private final List<IExtensionModule> modules = new ArrayList<>();
    private String appKey;
    public static RongExtensionManager getInstance() { return INSTANCE; }

    /** The live, modifiable list. */
    public List<IExtensionModule> getExtensionModules() { return modules; }

    /** Registers the module; it is initialised at once when IMKit is already initialised. */
    public void registerExtensionModule(IExtensionModule module) {
        if (module == null || modules.contains(module)) return;
        modules.add(module);
        if (appKey != null) module.onInit(appKey);
    }

    public void unregisterExtensionModule(IExtensionModule module) { modules.remove(module); }

    void init(String appKey) {
        this.appKey = appKey;
        for (IExtensionModule m : new ArrayList<>(modules)) m.onInit(appKey);
    }

    void connected(String token) {
        for (IExtensionModule m : new ArrayList<>(modules)) m.onConnect(token);
    }

    void disconnected() {
        for (IExtensionModule m : new ArrayList<>(modules)) m.onDisconnect();
    }
}
