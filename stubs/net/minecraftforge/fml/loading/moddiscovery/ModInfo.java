// Stand-in for Forge's ModInfo: keeps the private field `description`, which EpicFightReader sets by reflection.
package net.minecraftforge.fml.loading.moddiscovery;

import net.minecraftforge.forgespi.language.IModInfo;

public class ModInfo implements IModInfo {
    private final String modId;
    private String description;

    public ModInfo(String modId, String description) {
        this.modId = modId;
        this.description = description;
    }

    @Override
    public String getModId() {
        return modId;
    }

    @Override
    public String getDescription() {
        return description;
    }
}
