// Stand-in for the game's launcher and Fabric Loader: loads the mod, then plays each input line as keys, a tick and a frame.
package net.minecraft.client.main;

import java.io.File;
import java.util.Scanner;
import javax.imageio.ImageIO;
import net.fabricmc.api.ClientModInitializer;
import net.minecraft.client.Minecraft;

public class Main {
    public static void main(String[] args) throws Exception {
        loadMod();
        Minecraft game = Minecraft.getInstance();
        Scanner in = new Scanner(System.in);
        while (in.hasNextLine()) {
            in.nextLine().chars().forEach(game::pressKey);
            game.tick();
            ImageIO.write(game.renderFrame(), "png", new File("frame.png"));
            System.out.println("frame.png");
        }
    }

    public static void loadMod() throws Exception {
        String json = new String(Main.class.getResourceAsStream("/fabric.mod.json").readAllBytes());
        // Takes only the first client entrypoint; Fabric Loader runs them all.
        String entrypoint = json.replaceAll("(?s).*\"client\"\\s*:\\s*\\[\\s*\"([^\"]+)\".*", "$1");
        ((ClientModInitializer) Class.forName(entrypoint).getDeclaredConstructor().newInstance()).onInitializeClient();
    }
}
