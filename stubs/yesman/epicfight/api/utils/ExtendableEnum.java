// Stand-in for Epic Fight's ExtendableEnum: an enum that other mods can extend, by its universal ordinal.
package yesman.epicfight.api.utils;

public interface ExtendableEnum {
    int universalOrdinal();
}
