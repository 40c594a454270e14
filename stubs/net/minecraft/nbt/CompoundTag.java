// Stand-in for Minecraft's CompoundTag: named values (an entity's persistent data, skill parameters...).
package net.minecraft.nbt;

import java.util.HashMap;
import java.util.Map;

public class CompoundTag {
    private final Map<String, Object> tags = new HashMap<>();

    /** putDouble */
    public void m_128347_(String key, double value) {
        tags.put(key, value);
    }

    /** getDouble: 0 when absent */
    public double m_128459_(String key) {
        return tags.get(key) instanceof Double value ? value : 0;
    }

    /** putInt */
    public void m_128405_(String key, int value) {
        tags.put(key, value);
    }

    /** getInt: 0 when absent */
    public int m_128451_(String key) {
        return tags.get(key) instanceof Integer value ? value : 0;
    }

    /** putBoolean */
    public void m_128379_(String key, boolean value) {
        tags.put(key, value);
    }

    /** getBoolean: false when absent */
    public boolean m_128471_(String key) {
        return tags.get(key) instanceof Boolean value && value;
    }
}
