/*
 * Holds the deferred registers for items and blocks under the "mcol" namespace and declares each
 * entry as a RegistryObject. The static fields fill the registers when the class loads. init then
 * attaches both registers to the mod event bus, so the entries are created during registration.
 * Each block item reuses its block's name and fetches the block lazily through get().
 */
package com.lantano.mcol.util;

import com.lantano.mcol.blocks.BaseBlockItem;
import com.lantano.mcol.blocks.LineriteBlock;
import com.lantano.mcol.blocks.LineriteOre;
import com.lantano.mcol.blocks.LineriteRotatorBlock;
import com.lantano.mcol.items.Linerite;

import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraftforge.fml.RegistryObject;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;

public class RegistryHandler {
    //ITEM
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, "mcol");
    //BLOCK
    public static final DeferredRegister<Block> BLOCKS = DeferredRegister.create(ForgeRegistries.BLOCKS, "mcol");

    /**
     * This reads the mod event bus from the active mod loading context, so it needs that context
     * to exist. Without this call, none of the entries below are registered.
     */
    public static void init() {
        ITEMS.register(FMLJavaModLoadingContext.get().getModEventBus());
        BLOCKS.register(FMLJavaModLoadingContext.get().getModEventBus());
    }

    //ITEMS
    public static final RegistryObject<Item> LINERITE = ITEMS.register("linerite", Linerite::new);
    //BLOCKS
    public static final RegistryObject<Block> LINERITE_BLOCK = BLOCKS.register("linerite_block", LineriteBlock::new);
    public static final RegistryObject<Block> LINERITE_ROTATOR_BLOCK = BLOCKS.register("linerite_rotator_block", LineriteRotatorBlock::new);
    public static final RegistryObject<Block> LINERITE_ORE = BLOCKS.register("linerite_ore", LineriteOre::new);
    //ITEMS
    public static final RegistryObject<Item> LINERITE_BLOCK_ITEM = ITEMS.register("linerite_block",()-> new BaseBlockItem(LINERITE_BLOCK.get()));
    public static final RegistryObject<Item> LINERITE_ROTATOR_BLOCK_ITEM = ITEMS.register("linerite_rotator_block",()-> new BaseBlockItem(LINERITE_ROTATOR_BLOCK.get()));
    public static final RegistryObject<Item> LINERITE_ORE_ITEM = ITEMS.register("linerite_ore",()-> new BaseBlockItem(LINERITE_ORE.get()));
}
