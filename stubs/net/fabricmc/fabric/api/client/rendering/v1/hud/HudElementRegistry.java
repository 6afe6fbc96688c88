// Stand-in for Fabric API's HudElementRegistry: the HUD elements in the order they are drawn.
package net.fabricmc.fabric.api.client.rendering.v1.hud;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.resources.Identifier;

public final class HudElementRegistry {
    public static final List<HudElement> ELEMENTS = new ArrayList<>();

    /**
     * The id is ignored here; Fabric API keys each element by it.
     */
    public static void addFirst(Identifier id, HudElement element) {
        ELEMENTS.add(0, element);
    }

    public static void addLast(Identifier id, HudElement element) {
        ELEMENTS.add(element);
    }
}
