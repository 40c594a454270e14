// Stand-in for Minecraft's chat Component: plain text, SRG names as the mod calls them.
package net.minecraft.network.chat;

public interface Component {
    String getString();

    /** literal */
    static MutableComponent m_237113_(String text) {
        return new MutableComponent(text);
    }

    /** translatable: no language files here, so the key is the text */
    static MutableComponent m_237115_(String key) {
        return new MutableComponent(key);
    }
}
