// Stand-in for Minecraft's net.minecraft.client.KeyMapping.
package net.minecraft.client;

/**
 * Holds only the pressed flag, unlike Minecraft's, which also has a name, key and category.
 */
public class KeyMapping {
    private boolean down;

    public boolean m_90857_() {
        return down;
    }

    public void setDown(boolean down) {
        this.down = down;
    }
}
