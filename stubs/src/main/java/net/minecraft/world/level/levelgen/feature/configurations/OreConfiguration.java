// Stand-in for Minecraft's OreConfiguration: which blocks an ore replaces, with what, and how many.
package net.minecraft.world.level.levelgen.feature.configurations;

import com.google.gson.JsonObject;
import com.mojang.serialization.Codec;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.structure.templatesystem.RuleTest;
import net.minecraftforge.registries.ForgeRegistries;

public record OreConfiguration(RuleTest target, BlockState state, int size) {

    /**
     * Reads {"target": {"predicate_type": id}, "state": {"Name": block id}, "size": n}: the target
     * through the codec of the rule-test type registered under that id.
     */
    public static final Codec<OreConfiguration> f_67837_ = json -> {
        JsonObject config = json.getAsJsonObject();
        JsonObject target = config.getAsJsonObject("target");
        RuleTest test = Registry.f_122861_.get(new ResourceLocation(target.get("predicate_type").getAsString())).codec().decode(target);
        BlockState state = ForgeRegistries.BLOCKS.get(new ResourceLocation(config.getAsJsonObject("state").get("Name").getAsString())).m_49966_();
        return new OreConfiguration(test, state, config.get("size").getAsInt());
    };
}
