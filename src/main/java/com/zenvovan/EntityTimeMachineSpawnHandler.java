/*
 * Replaces a dropped fossil:time_machine item entity, when it joins a server world, with one
 * lepidodendron:bone_wand enchanted with pf_time_reversal at level 1, dropped at the same
 * position; the event bus calls it and it keeps no state.
 */
package com.zenvovan;

import net.minecraft.block.Block;
import net.minecraft.enchantment.Enchantment;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.event.entity.EntityJoinWorldEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.registry.ForgeRegistries;

public class EntityTimeMachineSpawnHandler {

    @SubscribeEvent
    public void entitySpawned(EntityJoinWorldEvent event) {
        // Skipped on the client world so the swap happens once, on the server.
        if (event.getWorld().field_72995_K) return;
        if (!(event.getEntity() instanceof EntityItem)) return;
        Item item = ((EntityItem) event.getEntity()).func_92059_d().func_77973_b();
        String resLocation = ForgeRegistries.ITEMS.getKey(item).toString();
        // The match ignores letter case.
        if (!resLocation.equalsIgnoreCase("fossil:time_machine")) return;

        try {
            Item itemWand = ForgeRegistries.ITEMS.getValue(new ResourceLocation("lepidodendron:bone_wand"));
            ItemStack stackWand = new ItemStack(itemWand, 1);
            // A runtime exception from the wand or enchantment lookup goes to the catch below and
            // leaves the original item in place.
            stackWand.func_77966_a(Enchantment.func_180305_b("Lepidodendron:pf_time_reversal"), 1);
            Block.func_180635_a(event.getWorld(), event.getEntity().func_180425_c(), stackWand);
            // The original is removed only after the wand is dropped, so a failure earlier on
            // never loses the item.
            event.getEntity().func_70106_y();
        } catch (RuntimeException exception) {
            // Replacement is skipped if the wand item or enchantment is unavailable
        }
    }
}
