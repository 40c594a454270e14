// Stand-in for Minecraft's KeyMapping: a named key that counts its clicks and knows whether it is held.
package net.minecraft.client;

public class KeyMapping {
    private final String name;
    private final int key;
    private boolean isDown;
    private int clickCount;

    public KeyMapping(String name, int key, String category) {
        this.name = name;
        this.key = key;
    }

    /** The keyboard: the key goes down (one click) or up. */
    public void press(int key, boolean down) {
        if (key == this.key) {
            if (down) {
                clickCount++;
            }
            m_7249_(down);
        }
    }

    /** setDown */
    public void m_7249_(boolean isDown) {
        this.isDown = isDown;
    }

    /** consumeClick: true while clicks are left, taking one */
    public boolean m_90859_() {
        if (clickCount == 0) {
            return false;
        }
        clickCount--;
        return true;
    }

    @Override
    public String toString() {
        return name;
    }
}
