/*
 * Loads the mod once through the stub launcher, then drives the stub game one step at a time:
 * press keys, run a tick, render a frame. The veil is judged by the centre pixel against the
 * backdrop dimmed by an expected alpha. Each test presses four apostrophes in all and expects no
 * veil at its end, so the dimmer state the tests share leaves them free of run order.
 */
package com.example.bright_out;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.image.BufferedImage;
import net.minecraft.client.Minecraft;
import net.minecraft.client.main.Main;
import org.junit.BeforeClass;
import org.junit.Test;

public class BrightOutClientTest {
    private static final Minecraft GAME = Minecraft.getInstance();
    private static final int W = 427, H = 240;
    private static int backdrop;

    @BeforeClass
    public static void loadMod() throws Exception {
        // Read before the mod loads, so no HUD element has drawn over the plain backdrop yet.
        backdrop = GAME.renderFrame().getRGB(0, 0);
        Main.loadMod();
    }

    private static BufferedImage press(String keys) {
        keys.chars().forEach(GAME::pressKey);
        GAME.tick();
        return GAME.renderFrame();
    }

    private static boolean veiled(BufferedImage frame, int alpha) {
        int pixel = frame.getRGB(W / 2, H / 2);
        for (int shift = 0; shift < 24; shift += 8) {
            // Checks blue, green then red: with the stub backdrop 0xFF80B0FF and alpha 0xC4, red
            // 0x80 must land within 1 of 128 * 59 / 255 ≈ 29.6.
            if (Math.abs((pixel >> shift & 0xFF) - (backdrop >> shift & 0xFF) * (255 - alpha) / 255f) > 1) return false;
        }
        return pixel == frame.getRGB(0, 0);
    }

    @Test
    public void apostrophePressesCountAtTickAndOtherKeysDoNot() {
        assertTrue(veiled(press("'x'"), 0xD1));
        assertTrue(veiled(press("''"), 0));
    }

    @Test
    public void dimmerDarkensAtEachLevelAndLeavesOffUntouched() {
        for (int alpha : new int[] { 0xC4, 0xD1, 0xDD }) assertTrue(veiled(press("'"), alpha));
        assertEquals(backdrop, press("'").getRGB(W / 2, H / 2));
    }

    @Test
    public void indicatorShowsPanelAndBatteryAtBottomRight() {
        for (int level = 1; level < 4; level++) {
            BufferedImage frame = press("'");
            int veil = frame.getRGB(0, 0), panel = frame.getRGB(W - 7, H - 7), x = W - 7, lit = 0;
            assertTrue(panel != veil && frame.getRGB(W - 6, H - 7) == veil && frame.getRGB(W - 7, H - 6) == veil);
            while (frame.getRGB(x - 1, H - 7) == panel) x--;
            for (int i = 0; i < 3; i++) if (frame.getRGB(x + 6 + 6 * i, H - 18) == 0xFFFFC266) lit++;
            // Level 1 expects all 3 cells lit, level 3 just one.
            assertEquals(4 - level, lit);
        }
        assertEquals(backdrop, press("'").getRGB(W - 7, H - 7));
    }
}
