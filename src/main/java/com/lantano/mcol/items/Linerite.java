/*
 * Defines a plain item type that adds nothing beyond the properties passed to its base
 * constructor.
 */
package com.lantano.mcol.items;

import net.minecraft.item.Item;
import net.minecraft.item.ItemGroup;

public class Linerite extends Item {
    public Linerite(){
        super(new Item.Properties()
                .func_200916_a(ItemGroup.field_78035_l));   //Tab
    }
}
