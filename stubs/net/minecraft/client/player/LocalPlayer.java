// Stand-in for Minecraft 1.20.1's LocalPlayer (the host's), with the recipe book the client knows.
package net.minecraft.client.player;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.gui.screens.recipebook.RecipeCollection;
import net.minecraft.world.entity.player.Player;

public class LocalPlayer extends Player {
    public final List<RecipeCollection> recipeBook = new ArrayList<>();
    public boolean recipeBookOpen;
}
