// Stand-in for Minecraft's loot tables: item entries, copy_nbt from the block entity, survives_explosion.
package net.minecraft.world.level.storage.loot;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;

public final class LootTable {
    private LootTable() {
    }

    public static List<ItemStack> drops(String namespace, String path, LootParams.Builder params) {
        String file = "data/" + namespace + "/loot_tables/" + path + ".json";
        List<ItemStack> drops = new ArrayList<>();
        if (!ResourceManager.exists(file)) return drops;
        for (JsonElement pool : ResourceManager.json(file).getAsJsonArray("pools")) {
            JsonObject poolObject = pool.getAsJsonObject();
            checkConditions(poolObject);
            // Rolls must be a plain integer here, and every roll adds every entry; Minecraft also
            // accepts number providers and picks one weighted entry per roll.
            for (int roll = 0; roll < poolObject.get("rolls").getAsInt(); roll++) {
                for (JsonElement entry : poolObject.getAsJsonArray("entries")) {
                    drops.add(item(entry.getAsJsonObject(), params));
                }
            }
        }
        return drops;
    }

    private static ItemStack item(JsonObject entry, LootParams.Builder params) {
        if (!entry.get("type").getAsString().equals("minecraft:item")) throw new IllegalStateException("unknown loot entry " + entry);
        checkConditions(entry);
        ItemStack stack = new ItemStack(ForgeRegistries.ITEMS.getValue(ResourceLocation.parse(entry.get("name").getAsString())));
        if (!entry.has("functions")) return stack;
        for (JsonElement function : entry.getAsJsonArray("functions")) {
            JsonObject object = function.getAsJsonObject();
            if (!object.get("function").getAsString().equals("minecraft:copy_nbt") || !object.get("source").getAsString().equals("block_entity")) {
                throw new IllegalStateException("unknown loot function " + object);
            }
            if (params.blockEntity() == null) continue;
            CompoundTag source = params.blockEntity().m_187482_();
            for (JsonElement op : object.getAsJsonArray("ops")) {
                // Source and target are single top-level keys, and the value replaces any old one;
                // Minecraft's copy_nbt takes NBT paths and a replace, merge or append op.
                String from = op.getAsJsonObject().get("source").getAsString();
                if (source.m_128441_(from)) stack.m_41784_().m_128365_(op.getAsJsonObject().get("target").getAsString(), source.get(from));
            }
        }
        return stack;
    }

    private static void checkConditions(JsonObject object) {
        if (!object.has("conditions")) return;
        for (JsonElement condition : object.getAsJsonArray("conditions")) {
            // The stand-in has no explosions, so a drop always survives one.
            if (!condition.getAsJsonObject().get("condition").getAsString().equals("minecraft:survives_explosion")) {
                throw new IllegalStateException("unknown loot condition " + condition);
            }
        }
    }
}
