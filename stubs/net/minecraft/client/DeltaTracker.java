// Stand-in for Minecraft 26.1's DeltaTracker: the frame's tick timing, unused by the mod.
package net.minecraft.client;

public interface DeltaTracker {
    DeltaTracker ZERO = new DeltaTracker() { };
}
