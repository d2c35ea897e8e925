// Stand-in for Minecraft's Level: a dimension with one biome, holding block states by position.
package net.minecraft.world.level;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;
import net.minecraftforge.registries.ForgeRegistries;

public class Level implements WorldGenLevel {

    public static final ResourceKey<Level> f_46428_ = new ResourceKey<>(new ResourceLocation("overworld"));
    public static final ResourceKey<Level> f_46429_ = new ResourceKey<>(new ResourceLocation("the_nether"));

    private final ResourceKey<Level> dimension;
    private final Biome biome;
    private final RandomSource random;
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();

    public Level(ResourceKey<Level> dimension, Biome biome, long seed) {
        this.dimension = dimension;
        this.biome = biome;
        this.random = new RandomSource(seed);
    }

    public ResourceKey<Level> m_46472_() {
        return dimension;
    }

    @Override
    public Level m_6018_() {
        return this;
    }

    /**
     * Every position gives the one biome passed in, unlike Minecraft, where biomes vary by
     * position.
     */
    public Biome getBiome(BlockPos pos) {
        return biome;
    }

    @Override
    public BlockState getBlockState(BlockPos pos) {
        return blocks.getOrDefault(pos, Blocks.AIR.m_49966_());
    }

    @Override
    public void setBlock(BlockPos pos, BlockState state) {
        blocks.put(pos, state);
    }

    /** Generates the chunk at 0, 0: every placed feature that the biome lists, in order. */
    public void decorate() {
        for (Holder<PlacedFeature> feature : biome.features) {
            feature.value().place(this, random, new BlockPos(0, 0, 0));
        }
    }

    /**
     * A player breaks the block at pos. Only when the block lets the player harvest it does the
     * player get what its loot table names, and the experience it drops. Returns whether it did.
     */
    public boolean destroyBlock(BlockPos pos, Player player) {
        BlockState state = getBlockState(pos);
        Block block = state.m_60734_();
        setBlock(pos, Blocks.AIR.m_49966_());
        if (!block.canHarvestBlock(state, this, pos, player)) {
            return false;
        }
        ResourceLocation id = ForgeRegistries.BLOCKS.getKey(block);
        JsonObject lootTable = ResourceManager.read("data/" + id.namespace() + "/loot_tables/blocks/" + id.path() + ".json");
        if (lootTable != null) {
            for (JsonElement pool : lootTable.getAsJsonArray("pools")) {
                List<JsonElement> entries = pool.getAsJsonObject().getAsJsonArray("entries").asList();
                for (int roll = 0; roll < pool.getAsJsonObject().get("rolls").getAsInt(); roll++) {
                    // Each roll picks one entry evenly and takes its name, ignoring the weights,
                    // conditions and functions that Minecraft's loot tables apply.
                    String name = entries.get(random.nextInt(entries.size())).getAsJsonObject().get("name").getAsString();
                    // Drops go straight into the inventory, unlike Minecraft, which spawns them as
                    // item entities in the world.
                    player.m_150109_().add(new ItemStack(ForgeRegistries.ITEMS.get(new ResourceLocation(name))));
                }
            }
        }
        player.experience += block.getExpDrop(random);
        return true;
    }
}
