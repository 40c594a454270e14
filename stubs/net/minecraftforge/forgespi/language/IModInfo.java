// Stand-in for Forge's IModInfo: what a loaded mod's metadata answers.
package net.minecraftforge.forgespi.language;

public interface IModInfo {
    String getModId();

    String getDescription();
}
