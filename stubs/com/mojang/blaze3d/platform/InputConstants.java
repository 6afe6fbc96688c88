// Stand-in for Minecraft 26.1's InputConstants: the input types a key mapping is bound by.
package com.mojang.blaze3d.platform;

public class InputConstants {
    /**
     * Only KEYSYM here; the game's Type also has SCANCODE and MOUSE.
     */
    public enum Type { KEYSYM }
}
