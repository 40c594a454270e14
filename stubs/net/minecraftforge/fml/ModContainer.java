// Stand-in for Forge's ModContainer: one loaded mod, its info and its instance.
package net.minecraftforge.fml;

import net.minecraftforge.forgespi.language.IModInfo;

public class ModContainer {
    private final IModInfo modInfo;
    private final Object mod;

    public ModContainer(IModInfo modInfo, Object mod) {
        this.modInfo = modInfo;
        this.mod = mod;
    }

    public IModInfo getModInfo() {
        return modInfo;
    }

    public Object getMod() {
        return mod;
    }
}
