// Stand-in for Minecraft 1.20.1's CompoundTag: named values, 0 or false where absent.
package net.minecraft.nbt;

import java.util.HashMap;
import java.util.Map;

public class CompoundTag {
    private final Map<String, Object> values = new HashMap<>();

    /** putBoolean */
    public void m_128379_(String key, boolean value) {
        values.put(key, value);
    }

    /** getBoolean */
    public boolean m_128471_(String key) {
        return values.get(key) instanceof Boolean value && value;
    }

    /** putInt */
    public void m_128405_(String key, int value) {
        values.put(key, value);
    }

    /** getInt */
    public int m_128451_(String key) {
        // A true boolean reads 0 here; Minecraft gives 1.
        return values.get(key) instanceof Integer value ? value : 0;
    }

    public void remove(String key) {
        values.remove(key);
    }
}
