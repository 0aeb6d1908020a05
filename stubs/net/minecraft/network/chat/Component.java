// Stand-in for Minecraft 1.20.1's Component: a translation key with its arguments.
package net.minecraft.network.chat;

public class Component {
    public final String key;
    public final Object[] args;

    private Component(String key, Object[] args) {
        this.key = key;
        this.args = args;
    }

    /** translatable */
    public static Component m_237115_(String key) {
        return new Component(key, new Object[0]);
    }

    /** translatable with arguments */
    public static Component m_237110_(String key, Object... args) {
        return new Component(key, args);
    }
}
