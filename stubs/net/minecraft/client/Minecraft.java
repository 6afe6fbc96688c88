// Stand-in for Minecraft 26.1's client: key presses, client ticks and HUD frames over a plain backdrop.
package net.minecraft.client;

import com.mojang.blaze3d.platform.Window;
import java.awt.image.BufferedImage;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keymapping.v1.KeyMappingHelper;
import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElement;
import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElementRegistry;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();
    private static final int BACKDROP = 0xFF80B0FF;
    public final Font font = new Font();
    private final Window window = new Window();

    public static Minecraft getInstance() {
        return INSTANCE;
    }

    public Window getWindow() {
        return window;
    }

    public void pressKey(int key) {
        for (KeyMapping mapping : KeyMappingHelper.MAPPINGS) {
            if (mapping.key == key) mapping.clickCount++;
        }
    }

    public void tick() {
        for (ClientTickEvents.EndTick listener : ClientTickEvents.END_CLIENT_TICK.listeners) {
            listener.onEndTick(this);
        }
    }

    /**
     * Fills a fixed backdrop colour before the HUD elements, unlike the real client, which renders
     * the world beneath the HUD.
     */
    public BufferedImage renderFrame() {
        int w = window.getGuiScaledWidth();
        int h = window.getGuiScaledHeight();
        BufferedImage frame = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        GuiGraphics graphics = new GuiGraphics(frame);
        graphics.fill(0, 0, w, h, BACKDROP);
        for (HudElement element : HudElementRegistry.ELEMENTS) {
            element.render(graphics, DeltaTracker.ZERO);
        }
        return frame;
    }
}
