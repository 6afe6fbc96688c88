/*
 * Draws a translucent black overlay across the whole HUD whose darkness steps through three
 * strengths, plus a small bottom-right badge showing the current strength. A key press advances
 * the shared static level on each client tick. Two HUD elements read that level on every frame:
 * the dimmer is added first, beneath the other HUD elements, and the badge is added last, on top
 * of them.
 */
package com.example.bright_out;

import com.mojang.blaze3d.platform.InputConstants;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keymapping.v1.KeyMappingHelper;
import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElementRegistry;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.resources.Identifier;

import org.joml.Matrix3x2fStack;
import org.lwjgl.glfw.GLFW;

public class BrightOutClient implements ClientModInitializer {
    public static final String MOD_ID = "bright_out";

    /**
     * Only the alpha byte differs between the three overlay strengths, so the RGB part is pure
     * black and a higher alpha means a darker screen.
     */
    private static final int MAX_COLOR = 0xDD000000;
    private static final int MEDIUM_COLOR = 0xD1000000;
    private static final int LIGHT_COLOR = 0xC4000000;

    /** Display state: 0 = off, 1 = light, 2 = medium, 3 = max. */
    private static int level = 0;
    /**
     * Assigned in onInitializeClient, so the tick handler must not run before that registration.
     */
    private static KeyMapping toggleKey;

    private static final KeyMapping.Category CATEGORY = KeyMapping.Category
            .register(Identifier.fromNamespaceAndPath(MOD_ID, "main"));

    /** Semi-transparent black panel background. */
    private static final int BADGE_BG = 0xB0000000;
    /** Fully-lit battery bar cell. */
    private static final int BAR_ON = 0xFFFFC266;
    /** Empty/dim battery bar cell. */
    private static final int BAR_OFF = 0x66FFFFFF;
    /** "Bright Out" caption — opaque white. */
    private static final int LABEL_TEXT = 0xFFFFFFFF;
    /** Mode name — same color as the bar's lit cells. */
    private static final int MODE_TEXT = BAR_ON;

    @Override
    public void onInitializeClient() {
        // The mapping is registered under this mod's own category and defaults to the apostrophe
        // key.
        toggleKey = KeyMappingHelper.registerKeyMapping(new KeyMapping(
                "key.bright_out.toggle",
                InputConstants.Type.KEYSYM,
                GLFW.GLFW_KEY_APOSTROPHE,
                CATEGORY
        ));

        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            // Draining every queued click means several presses within one tick each advance the
            // level, rather than collapsing into a single step.
            while (toggleKey.consumeClick()) {
                // The level wraps 0→1→2→3→0, so a fourth press turns the effect off again.
                level = (level + 1) % 4;
            }
        });

        HudElementRegistry.addFirst(
                Identifier.fromNamespaceAndPath(MOD_ID, "dimmer"),
                (graphics, deltaTracker) -> {
                    int color;
                    // Any level outside 1–3 falls through to the early return and draws nothing.
                    if (level == 1) color = LIGHT_COLOR;
                    else if (level == 2) color = MEDIUM_COLOR;
                    else if (level == 3) color = MAX_COLOR;
                    else return; // off — don't even touch graphics

                    Minecraft mc = Minecraft.getInstance();
                    // The GUI-scaled size keeps the fill covering exactly the whole screen at any
                    // GUI scale setting.
                    int w = mc.getWindow().getGuiScaledWidth();
                    int h = mc.getWindow().getGuiScaledHeight();
                    graphics.fill(0, 0, w, h, color);
                }
        );

        HudElementRegistry.addLast(
                Identifier.fromNamespaceAndPath(MOD_ID, "indicator"),
                (graphics, deltaTracker) -> {
                    // The badge is hidden while the dimmer is off.
                    if (level <= 0) return;

                    Minecraft mc = Minecraft.getInstance();
                    Font font = mc.font;
                    int sw = mc.getWindow().getGuiScaledWidth();
                    int sh = mc.getWindow().getGuiScaledHeight();

                    String caption = "Bright Out";
                    String mode = (level == 1) ? "Light" : (level == 2) ? "Medium" : "Max";
                    // The beam fades as dimming rises: 0xFF at Light, 0xAA at Medium and 0x66 at
                    // Max. The result is shifted into the alpha byte over a fixed warm colour.
                    int beamAlpha = (level == 1) ? 0xFF : (level == 2) ? 0xAA : 0x66;
                    int beamColor = (beamAlpha << 24) | 0xFFE9A8;

                    // Panel, battery and beam geometry.
                    int pad = 5;
                    int lineH = 9;
                    int rowGap = 4;
                    int cellW = 4;
                    int cellH = 9;
                    int cellGap = 2;
                    // Three 4-wide cells with two 2-wide gaps give 16.
                    int batteryW = cellW * 3 + cellGap * 2;
                    int beamGap = 2;
                    int beamLen = 9;
                    int beamTextGap = 5;

                    // The beam spreads up to 2/3 of beamLen above and below its
                    // centre, so the row must be tall enough for that.
                    int beamHalf = Math.round(beamLen * 2f / 3f);
                    // beamHalf rounds 6.0 to 6, so rowH = max(9, 14) = 14.
                    int rowH = Math.max(cellH, beamHalf * 2 + 2);
                    int rowFlashW = batteryW + beamGap + beamLen + beamTextGap + font.width(mode);
                    int contentW = Math.max(font.width(caption), rowFlashW);
                    int panelW = contentW + pad * 2;
                    // The height is 5 + 9 + 4 + 14 + 5 = 37 whatever the mode. Only the width
                    // depends on the text widths.
                    int panelH = pad + lineH + rowGap + rowH + pad;
                    int margin = 6;
                    // Measured back from the right and bottom edges, so the panel stays anchored
                    // to the bottom-right corner.
                    int panelX = sw - margin - panelW;
                    int panelY = sh - margin - panelH;

                    graphics.fill(panelX, panelY, panelX + panelW, panelY + panelH, BADGE_BG);

                    int x = panelX + pad;
                    int y = panelY + pad;
                    graphics.text(font, caption, x, y, LABEL_TEXT, true);

                    int rowY = y + lineH + rowGap;
                    int cy = rowY + rowH / 2;
                    // Integer halving makes cellY = cy − 4 for the 9-tall cells.
                    int cellY = cy - cellH / 2;
                    // The lit cells count down as dimming rises: Light lights 3, Medium 2 and Max
                    // 1.
                    int cellsLit = 4 - level;
                    for (int i = 0; i < 3; i++) {
                        int cx = x + i * (cellW + cellGap);
                        if (i < cellsLit) {
                            graphics.fill(cx, cellY, cx + cellW, cellY + cellH, BAR_ON);
                        } else {
                            graphics.outline(cx, cellY, cellW, cellH, BAR_OFF);
                        }
                    }

                    // Three rays fanning out to the right of the battery:
                    // top up-right, middle horizontal, bottom down-right.
                    int beamX = x + batteryW + beamGap;
                    // This is cellY + 4.5, the exact vertical centre of a cell, about half a pixel
                    // below cy.
                    float cyf = cellY + cellH / 2f;
                    float inner = beamLen / 3f;     // start offset of top/bottom rays from the middle
                    float outer = beamLen * 2f / 3f; // end offset of top/bottom rays from the middle
                    float[][] rays = {
                            { cyf - inner, cyf - outer }, // top: up-right
                            { cyf,         cyf         }, // middle: horizontal
                            { cyf + inner, cyf + outer }, // bottom: down-right
                    };
                    for (float[] r : rays) {
                        float x1 = 0, y1 = r[0];
                        float x2 = beamLen, y2 = r[1];
                        float dx = x2 - x1;
                        float dy = y2 - y1;
                        // For the top ray dx = 9 and dy = −3, so len ≈ 9.49, which rounds to 9,
                        // and the angle is about −18.4°. The middle ray has length 9 and angle 0.
                        float len = (float) Math.sqrt(dx * dx + dy * dy);
                        float angle = (float) Math.atan2(dy, dx);
                        // Each ray is drawn as a one-pixel-tall fill of length len, rotated about
                        // its start point. The push and pop keep one ray's rotation from carrying
                        // into the next ray or into the mode text.
                        Matrix3x2fStack pose = graphics.pose();
                        pose.pushMatrix();
                        pose.translate(beamX, y1);
                        pose.rotate(angle);
                        graphics.fill(0, 0, Math.round(len), 1, beamColor);
                        pose.popMatrix();
                    }

                    // Placed after the beam's full length plus its gap, and raised by 4 so the
                    // text line sits roughly centred on cy.
                    graphics.text(font, mode, beamX + beamLen + beamTextGap, cy - 4, MODE_TEXT, true);
                }
        );
    }
}
