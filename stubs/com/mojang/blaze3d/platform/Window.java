// Stand-in for Minecraft 26.1's Window: an 854 x 480 window at GUI scale 2.
package com.mojang.blaze3d.platform;

public class Window {
    /**
     * A fixed value here; the game's follows the window size and GUI scale.
     */
    public int getGuiScaledWidth() {
        return 427;
    }

    public int getGuiScaledHeight() {
        return 240;
    }
}
