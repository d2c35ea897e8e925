// Stand-in for Minecraft's Item: a registered item, in the creative tab its properties name.
package net.minecraft.world.item;

import net.minecraft.locale.Language;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

public class Item {

    final CreativeModeTab tab;

    public Item(Properties properties) {
        this.tab = properties.tab;
    }

    public String getDescriptionId() {
        return descriptionId("item", ForgeRegistries.ITEMS.getKey(this));
    }

    /** The English name, from the language file. */
    public String getName() {
        return Language.get(getDescriptionId());
    }

    static String descriptionId(String kind, ResourceLocation id) {
        return kind + "." + id.namespace() + "." + id.path();
    }

    public static class Properties {

        private CreativeModeTab tab;

        public Properties m_41491_(CreativeModeTab tab) {
            this.tab = tab;
            return this;
        }
    }
}
